/*
 * Starts the taxon index stub and the program once for the whole class, on the host and ports that
 * Config.groovy sets, then fetches pages over HTTP and checks their markup. The stub must be
 * running before any page asks it for a taxon, and both servers are stopped after the last test.
 */
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test

class PagesTest {
    static config = Start.loadConfig(), server, taxonIndex

    @BeforeClass static void startProgram() {
        taxonIndex = TaxonIndexStub.start(config)
        server = Start.start(config)
    }

    @AfterClass static void stopProgram() {
        server.stop()
        taxonIndex.stop(0)
    }

    /**
     * Prefixes grails.serverURL, so requests reach the port the program bound; getText throws
     * FileNotFoundException when the server answers 404.
     */
    static String get(String path) { new URL("$config.grails.serverURL$path").getText('UTF-8') }

    @Test void indexIsDecoratedByTheLayout() {
        assert get('/') =~ /(?s)<title>Species search<\/title>.*<body class="page-search">.*<h1>Search for a species/
    }

    @Test void literatureSearch() {
        def page = get('/species/bhlSearch?q=Acacia')
        assert page.contains("<title>Acacia | Literature search | $config.skin.orgNameLong</title>")
        assert page.contains('query: "Acacia"') && page.contains('id="bhl-query">Acacia<') && page.contains(config.ala.baseURL)
        assert get('/css/images/indicator.gif') != null
        // An encoded <b> query must come back HTML-escaped, and with no q the element is empty.
        assert get('/species/bhlSearch?q=%3Cb%3E').contains('id="bhl-query">&lt;b&gt;<')
        assert get('/species/bhlSearch').contains('id="bhl-query"></strong>')
    }

    @Test void imageSearchByGuid() {
        def page = get('/species/imageSearch/urn:lsid:example.org:taxon:1001')
        assert page.contains('<title>species Acacia dealbata | Image search') && page.contains('<h1>Images of <i>Acacia dealbata</i>')
        assert page.contains('<div id="taxon" class="rank-species">') && page.contains("$config.grails.serverURL/species/imageSearch/urn:lsid:example.org:taxon:1001")
        assert [config.bie.index.url, config.image.thumbnailUrl, '<a href="/species/search">'].every { page.contains(it) }
        // Guid 9999 is not in the stub's taxa, so the stub answers 404 and the page renders
        // without a taxon.
        def unknown = get('/species/imageSearch/urn:lsid:example.org:taxon:9999')
        assert unknown.contains('<h1>Image search</h1>') && !unknown.contains('id="taxon"')
    }

    @Test void buildInfoTables() {
        def page = get('/buildInfo')
        assert page.contains('<h2>Build information</h2>') && page =~ /<td>Application name<\/td><td>bie-pages<\/td>/
        assert page.contains('<h2>Installed plugins</h2>') && page.contains('<td>build-info</td><td>1.2.8</td>')
    }

    /**
     * Expects the 404 that service sends when a URL maps to no known controller.
     */
    @Test(expected = FileNotFoundException) void unknownPageIsNotFound() {
        get('/nothing/here')
    }
}

/*
 * Stand-in for the taxon index web service at the bie.index.url setting: it serves the taxon concepts
 * in stubs/taxa.json by guid as <bie.index.url>/species/<guid>.json, and answers 404 for any other guid.
 * Its main starts it on the setting's port of this machine, then starts the program.
 */
import com.sun.net.httpserver.HttpServer
import groovy.json.JsonOutput
import groovy.json.JsonSlurper

class TaxonIndexStub {
    static HttpServer start(ConfigObject config) {
        def url = new URL(config.bie.index.url)
        def taxa = new JsonSlurper().parse(new File('stubs/taxa.json'), 'UTF-8')
        def server = HttpServer.create(new InetSocketAddress(url.host, url.port), 0)
        server.createContext("$url.path/species/") { exchange ->
            def guid = URLDecoder.decode(exchange.requestURI.rawPath.tokenize('/').last() - ~/\.json$/, 'UTF-8')
            def taxon = taxa.find { it.guid == guid }
            def body = (taxon ? JsonOutput.toJson([taxonConcept: taxon]) : '{}').getBytes('UTF-8')
            exchange.responseHeaders.add('Content-Type', 'application/json')
            exchange.sendResponseHeaders(taxon ? 200 : 404, body.length)
            exchange.responseBody.withStream { it.write(body) }
        }
        server.start()
        server
    }

    static void main(String[] args) {
        start(Start.loadConfig())
        Start.main(args)
    }
}

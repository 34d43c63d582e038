/*
 * Renders the species image-search HTML page by writing fixed HTML fragments interleaved with
 * expression values. The head is captured by sitemesh: a title built from the taxon rank and name
 * when a taxon concept is present, a layout meta tag taken from config, and config-driven URLs
 * plus the taxon guid placed into head markup. The body is captured with its own CSS classes and
 * adds taxon-specific content only when taxonConcept is truthy.
 */
import org.codehaus.groovy.grails.plugins.metadata.GrailsPlugin
import org.codehaus.groovy.grails.web.pages.GroovyPage

@GrailsPlugin(name='bie-plugin', version='1.2.1-SNAPSHOT')
class gsp_biePlugin_speciesimageSearch_gsp extends GroovyPage {
public String getGroovyPageFileName() { '/WEB-INF/plugins/bie-plugin-1.2.1-SNAPSHOT/grails-app/views/species/imageSearch.gsp' }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
printHtmlPart(1)
// Stores the configured base URL as the page variable alaUrl, which the body prints later.
invokeTag('set','g',5,['var':("alaUrl"),'value':(grailsApplication.config.ala.baseURL)],-1)
printHtmlPart(2)
createTagBody(1, {->
printHtmlPart(3)
createTagBody(2, {->
createTagBody(3, {->
if(taxonConcept) {
expressionOut.print(taxonConcept.taxonConcept.taxonRank)
printHtmlPart(4)
expressionOut.print(taxonConcept.taxonConcept.nameString)
printHtmlPart(5)
}
printHtmlPart(6)
expressionOut.print(grailsApplication.config.skin.orgNameLong)
return null
})
invokeTag('captureTitle','sitemesh',11,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',11,[:],2)
printHtmlPart(3)
invokeTag('captureMeta','sitemesh',13,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':(grailsApplication.config.skin.layout)],-1)
printHtmlPart(7)
expressionOut.print(resource(dir:'images', file:'spinner.gif'))
printHtmlPart(8)
expressionOut.print(grailsApplication.config.bie.index.url)
printHtmlPart(9)
// Safe navigation avoids a null dereference when no taxon concept is supplied.
expressionOut.print(taxonConcept?.taxonConcept?.guid)
printHtmlPart(10)
expressionOut.print(grailsApplication.config.image.thumbnailUrl)
printHtmlPart(11)
expressionOut.print(grailsApplication.config.grails.serverURL)
printHtmlPart(12)
})
invokeTag('captureHead','sitemesh',139,[:],1)
printHtmlPart(1)
createTagBody(1, {->
printHtmlPart(13)
expressionOut.print(alaUrl)
printHtmlPart(14)
createClosureForHtmlPart(15, 2)
invokeTag('link','g',161,['controller':("species"),'action':("search")],2)
printHtmlPart(16)
// The heading shows the taxon name, or a fixed fallback fragment when no taxon is set.
if(taxonConcept) {
printHtmlPart(17)
expressionOut.print(taxonConcept.taxonConcept.nameString)
printHtmlPart(18)
}
else {
printHtmlPart(19)
}
printHtmlPart(20)
if(taxonConcept) {
printHtmlPart(21)
expressionOut.print(taxonConcept.taxonConcept.taxonRank)
printHtmlPart(22)
expressionOut.print(grailsApplication.config.grails.serverURL)
printHtmlPart(23)
expressionOut.print(taxonConcept.taxonConcept.guid)
printHtmlPart(24)
expressionOut.print(taxonConcept.taxonConcept.taxonRank)
printHtmlPart(25)
expressionOut.print(taxonConcept.taxonConcept.nameString)
printHtmlPart(26)
}
printHtmlPart(27)
})
invokeTag('captureBody','sitemesh',204,['class':("nav-species  image-search")],1)
printHtmlPart(28)
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
// Every instance shares the one static JSP_TAGS map.
this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1471565536000L
/**
 * Expression output is HTML-encoded, while static fragments and tag output are written unencoded.
 */
public static final String EXPRESSION_CODEC = 'html'
public static final String STATIC_CODEC = 'none'
public static final String OUT_CODEC = 'html'
public static final String TAGLIB_CODEC = 'none'
}

/*
 * Renders a species search page by printing fixed HTML parts in order between tag calls. It stores
 * a base URL from config as alaUrl, then builds the head: a title from the query and organisation
 * name, a layout meta tag, a cleanHtml resource module and a head script that embeds the query.
 * The body then embeds alaUrl, the query and a loading indicator image.
 */
import org.codehaus.groovy.grails.plugins.metadata.GrailsPlugin
import org.codehaus.groovy.grails.web.pages.GroovyPage

@GrailsPlugin(name='bie-plugin', version='1.2.1-SNAPSHOT')
class gsp_biePlugin_speciesbhlSearch_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/plugins/bie-plugin-1.2.1-SNAPSHOT/grails-app/views/species/bhlSearch.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
printHtmlPart(1)
// The body closure reads alaUrl, so it must be set here before that closure runs.
invokeTag('set','g',5,['var':("alaUrl"),'value':(grailsApplication.config.ala.baseURL)],-1)
printHtmlPart(2)
createTagBody(1, {->
printHtmlPart(3)
createTagBody(2, {->
createTagBody(3, {->
expressionOut.print(params.q)
printHtmlPart(4)
expressionOut.print(grailsApplication.config.skin.orgNameLong)
return null
})
invokeTag('captureTitle','sitemesh',8,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',9,[:],2)
printHtmlPart(3)
invokeTag('captureMeta','sitemesh',12,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':(grailsApplication.config.skin.layout)],-1)
printHtmlPart(3)
invokeTag('require','r',12,['modules':(" cleanHtml")],-1)
printHtmlPart(3)
createTagBody(2, {->
printHtmlPart(5)
expressionOut.print(params.q)
printHtmlPart(6)
})
invokeTag('script','r',142,['disposition':("head")],2)
printHtmlPart(1)
})
invokeTag('captureHead','sitemesh',142,[:],1)
printHtmlPart(1)
createTagBody(1, {->
printHtmlPart(7)
expressionOut.print(alaUrl)
printHtmlPart(8)
// The Elvis operator prints an empty string when q is absent or empty; the title and script print
// params.q unchanged.
expressionOut.print(params.q ?: '')
printHtmlPart(9)
expressionOut.print(resource(dir: 'css/images', file: 'indicator.gif'))
printHtmlPart(10)
})
invokeTag('captureBody','sitemesh',183,['class':("nav-species bhl-search")],1)
printHtmlPart(11)
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1471565536000L
/**
 * Expressions written through expressionOut are HTML-encoded, while static parts use no codec.
 */
public static final String EXPRESSION_CODEC = "html"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "html"
public static final String TAGLIB_CODEC = "none"
}

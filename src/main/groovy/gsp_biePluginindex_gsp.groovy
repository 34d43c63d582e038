/*
 * Renders a page that Sitemesh decorates with a layout chosen from configuration. The head is
 * captured first. It holds a layout meta tag and a wrapped title. The body is then captured from
 * one static fragment with the page-search class. Each static HTML piece is written by its index
 * through printHtmlPart, so the indices must match the page's fragment table.
 */
import org.codehaus.groovy.grails.plugins.metadata.GrailsPlugin
import org.codehaus.groovy.grails.web.pages.GroovyPage

@GrailsPlugin(name='bie-plugin', version='1.2.1-SNAPSHOT')
class gsp_biePluginindex_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/plugins/bie-plugin-1.2.1-SNAPSHOT/grails-app/views/index.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
// Sitemesh reads the decorating layout name from this meta tag, so the skin.layout config value
// decides which layout wraps the page on every render.
invokeTag('captureMeta','sitemesh',4,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':(grailsApplication.config.skin.layout)],-1)
printHtmlPart(1)
createTagBody(2, {->
createClosureForHtmlPart(2, 3)
// The title is captured inside wrapTitleTag's body, so the decorator gets it as the page title.
invokeTag('captureTitle','sitemesh',5,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',5,[:],2)
printHtmlPart(3)
})
invokeTag('captureHead','sitemesh',6,[:],1)
printHtmlPart(3)
createClosureForHtmlPart(4, 1)
// The page-search class is handed to Sitemesh as a body attribute for the layout to apply.
invokeTag('captureBody','sitemesh',26,['class':("page-search")],1)
printHtmlPart(5)
}
public static final Map JSP_TAGS = new HashMap()
@Override
protected void init() {
this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1471565536000L
/**
 * Dynamic expressions are HTML-encoded while static fragments pass through unchanged.
 */
public static final String EXPRESSION_CODEC = "html"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "html"
public static final String TAGLIB_CODEC = "none"
}

/*
 * Renders a table of installed plugins. It writes an opening fragment, then one row for each entry
 * of installedPlugins, then a closing fragment. Each row shows the entry's key and value between
 * fixed fragments.
 */
import org.codehaus.groovy.grails.plugins.metadata.GrailsPlugin
import org.codehaus.groovy.grails.web.pages.GroovyPage

@GrailsPlugin(name='build-info', version='1.2.8')
class gsp_buildInfo_buildInfo_installedPlugins_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/plugins/build-info-1.2.8/grails-app/views/buildInfo/_installedPlugins.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
for( entry in (installedPlugins) ) {
def key = entry.getKey()
def value = entry.getValue()
printHtmlPart(1)
// Key and value both go through the expression writer, so both are HTML-encoded before output.
expressionOut.print(key)
printHtmlPart(2)
expressionOut.print(value)
printHtmlPart(3)
}
printHtmlPart(4)
}
public static final Map JSP_TAGS = new HashMap()
@Override
protected void init() {
this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1417651236000L
/**
 * Only expression output is escaped here, while static fragments and tag output are written
 * unencoded.
 */
public static final String EXPRESSION_CODEC = "html"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "html"
public static final String TAGLIB_CODEC = "none"
}

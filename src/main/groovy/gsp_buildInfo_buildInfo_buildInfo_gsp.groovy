/*
 * Renders a build-information table. It writes a localized heading, then one row for each entry of
 * buildInfoProperties, then a closing fragment. Each row's label comes from the entry's key used
 * as a message code. The value is printed through the expression writer. When the map is empty,
 * only the opening and closing fragments appear.
 */
import org.codehaus.groovy.grails.plugins.metadata.GrailsPlugin
import org.codehaus.groovy.grails.web.pages.GroovyPage

@GrailsPlugin(name='build-info', version='1.2.8')
class gsp_buildInfo_buildInfo_buildInfo_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/plugins/build-info-1.2.8/grails-app/views/buildInfo/_buildInfo.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
invokeTag('message','g',1,['code':("plugin.title")],-1)
printHtmlPart(1)
for( entry in (buildInfoProperties) ) {
def key = entry.getKey()
def value = entry.getValue()
printHtmlPart(2)
// The key is used as the message code, so the labels follow the current locale.
invokeTag('message','g',6,['code':(key)],-1)
printHtmlPart(3)
// The expression writer applies the html EXPRESSION_CODEC, so a value such as <b> is written as
// &lt;b&gt;.
expressionOut.print(value)
printHtmlPart(4)
}
printHtmlPart(5)
}
public static final Map JSP_TAGS = new HashMap()
@Override
protected void init() {
this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1417651236000L
public static final String EXPRESSION_CODEC = "html"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "html"
public static final String TAGLIB_CODEC = "none"
}

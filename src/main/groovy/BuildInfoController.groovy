/*
 * The build-information page: the build facts that the Maven build writes into buildInfo.properties,
 * and each plugin's version as the precompiled pages' @GrailsPlugin annotations give it.
 */
import org.codehaus.groovy.grails.plugins.metadata.GrailsPlugin

class BuildInfoController {
    def grailsApplication
    Map params

    def index() {
        def buildInfoProperties = new Properties()
        getClass().getResource('/buildInfo.properties').withInputStream { buildInfoProperties.load(it) }
        def views = new Properties()
        getClass().getResource('/gsp/views.properties').withInputStream { views.load(it) }
        def installedPlugins = new TreeMap()
        views.values().each {
            def plugin = Class.forName(it).getAnnotation(GrailsPlugin)
            installedPlugins[plugin.name()] = plugin.version()
        }
        [buildInfoProperties: new TreeMap(buildInfoProperties), installedPlugins: installedPlugins]
    }
}

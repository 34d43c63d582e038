/*
 * Starts the embedded Jetty server and serves the precompiled pages through the Grails GSP engine.
 * UrlMappings picks a view, or a controller action whose model is rendered by the view of the same
 * name; Sitemesh decorates the page with the layout that it names. Static files come from web-app.
 */
import grails.spring.BeanBuilder
import grails.web.CamelCaseUrlConverter
import org.codehaus.groovy.grails.commons.DefaultGrailsApplication
import org.codehaus.groovy.grails.commons.spring.GrailsWebApplicationContext
import org.codehaus.groovy.grails.plugins.codecs.DefaultCodecLookup
import org.codehaus.groovy.grails.plugins.codecs.HTMLCodec
import org.codehaus.groovy.grails.plugins.support.aware.GrailsApplicationAwareBeanPostProcessor
import org.codehaus.groovy.grails.plugins.web.ServletsGrailsPluginSupport
import org.codehaus.groovy.grails.plugins.web.api.TagLibraryApi
import org.codehaus.groovy.grails.plugins.web.taglib.ApplicationTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.RenderTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.SitemeshTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.ValidationTagLib
import org.codehaus.groovy.grails.web.mapping.DefaultLinkGenerator
import org.codehaus.groovy.grails.web.mapping.UrlMappingsHolderFactoryBean
import org.codehaus.groovy.grails.web.pages.GroovyPagesTemplateEngine
import org.codehaus.groovy.grails.web.pages.GroovyPagesTemplateRenderer
import org.codehaus.groovy.grails.web.pages.TagLibraryLookup
import org.codehaus.groovy.grails.web.pages.discovery.CachingGrailsConventionGroovyPageLocator
import org.codehaus.groovy.grails.web.servlet.GrailsApplicationAttributes
import org.codehaus.groovy.grails.web.servlet.mvc.GrailsWebRequest
import org.codehaus.groovy.grails.web.servlet.view.GroovyPageViewResolver
import org.codehaus.groovy.grails.web.servlet.view.GrailsLayoutViewResolver
import org.codehaus.groovy.grails.web.sitemesh.GroovyPageLayoutFinder
import org.codehaus.groovy.grails.web.util.WebUtils
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.servlet.DefaultServlet
import org.eclipse.jetty.servlet.ServletContextHandler
import org.eclipse.jetty.servlet.ServletHolder
import org.eclipse.jetty.util.resource.Resource
import org.springframework.beans.factory.config.PropertiesFactoryBean
import org.springframework.context.annotation.AnnotationConfigUtils
import org.springframework.context.support.ReloadableResourceBundleMessageSource
import org.springframework.web.context.WebApplicationContext
import org.springframework.web.multipart.support.StandardServletMultipartResolver

import javax.servlet.http.HttpServlet
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse

/**
 * Serves every path that the static-file mappings do not claim. start sets config before Jetty
 * calls init, init builds ctx from it, and service reads ctx on each request.
 */
class Start extends HttpServlet {
    ConfigObject config
    GrailsWebApplicationContext ctx

    /**
     * Reads Config.groovy from the classpath root; main and the tests both read their settings
     * through this method.
     */
    static ConfigObject loadConfig() {
        new ConfigSlurper().parse(Start.getResource('/Config.groovy'))
    }

    static Server start(ConfigObject config) {
        // A missing setting is an empty ConfigObject, which is falsy, so the server falls back to
        // localhost and port 8080.
        def server = new Server(new InetSocketAddress(config.server.host ?: 'localhost', config.server.port ?: 8080))
        def context = new ServletContextHandler()
        // Static files are looked up under this classpath directory, so /css/images/indicator.gif
        // is served from web-app/css/images/indicator.gif.
        context.baseResource = Resource.newClassPathResource('/web-app')
        context.addServlet(new ServletHolder(new Start(config: config)), '/')
        // In the servlet spec these path mappings take precedence over the '/' default, so
        // requests under them never reach service.
        ['/css/*', '/images/*', '/js/*'].each { context.addServlet(DefaultServlet, it) }
        server.handler = context
        server.start()
        server
    }

    static void main(String[] args) {
        // join blocks the main thread until the server stops.
        start(loadConfig()).join()
    }

    void init() {
        // Only the classes listed here become artefacts, so a new controller or tag library must
        // be added to this list.
        def application = new DefaultGrailsApplication([ApplicationTagLib, RenderTagLib, SitemeshTagLib, ValidationTagLib,
                ResourcesTagLib, HTMLCodec, SpeciesController, BuildInfoController, UrlMappings] as Class[], getClass().classLoader)
        application.config = config
        // Artefacts must be classified here, before tagLibClasses is read in the bean definitions
        // below.
        application.initialise()
        ServletsGrailsPluginSupport.enhanceServletApi(config)
        ctx = new GrailsWebApplicationContext()
        ctx.servletContext = servletContext
        // Registered before refresh, so beans that ask for the application get this instance, and
        // service later reaches it as ctx.grailsApplication.
        ctx.beanFactory.registerSingleton('grailsApplication', application)
        AnnotationConfigUtils.registerAnnotationConfigProcessors(ctx)
        def beans = new BeanBuilder()
        beans.beans {
            grailsApplicationAwareBeanPostProcessor(GrailsApplicationAwareBeanPostProcessor, application)
            codecLookup(DefaultCodecLookup)
            messageSource(ReloadableResourceBundleMessageSource) { basename = '/WEB-INF/grails-app/i18n/messages' }
            multipartResolver(StandardServletMultipartResolver)
            grailsUrlConverter(CamelCaseUrlConverter)
            grailsUrlMappingsHolder(UrlMappingsHolderFactoryBean)
            // serverURL is the base for absolute links; the image search test checks such a link.
            grailsLinkGenerator(DefaultLinkGenerator, config.grails.serverURL as String)
            instanceTagLibraryApi(TagLibraryApi)
            gspTagLibraryLookup(TagLibraryLookup)
            groovyPageLocator(CachingGrailsConventionGroovyPageLocator) {
                // Precompiled pages are found through the same views.properties that
                // BuildInfoController reads.
                precompiledGspMap = { PropertiesFactoryBean pfb -> location = 'classpath:gsp/views.properties' }
            }
            groovyPagesTemplateEngine(GroovyPagesTemplateEngine) {
                groovyPageLocator = groovyPageLocator
                tagLibraryLookup = gspTagLibraryLookup
            }
            groovyPagesTemplateRenderer(GroovyPagesTemplateRenderer) { bean -> bean.autowire = 'byName' }
            groovyPageLayoutFinder(GroovyPageLayoutFinder)
            // Wraps the page resolver so that the rendered view is then decorated with the layout
            // it names.
            viewResolver(GrailsLayoutViewResolver) {
                innerViewResolver = { GroovyPageViewResolver resolver -> groovyPageLocator = ref('groovyPageLocator') }
                groovyPageLayoutFinder = ref('groovyPageLayoutFinder')
            }
            // Each tag library becomes a bean named by its full class name, with its dependencies
            // wired by name.
            for (taglib in application.tagLibClasses) {
                "$taglib.fullName"(taglib.clazz) { bean -> bean.autowire = 'byName' }
            }
        }
        beans.registerBeans(ctx)
        // Refresh creates the singletons; mainContext and the servlet attributes are only set once
        // it has succeeded.
        ctx.refresh()
        application.mainContext = ctx
        servletContext.setAttribute(GrailsApplicationAttributes.APPLICATION_CONTEXT, ctx)
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, ctx)
    }

    protected void service(HttpServletRequest request, HttpServletResponse response) {
        def webRequest = new GrailsWebRequest(request, response, servletContext, ctx)
        // Binds the request to the current thread, where the tag libraries look it up while the
        // view renders.
        WebUtils.storeGrailsWebRequest(webRequest)
        def info = ctx.getBean('grailsUrlMappingsHolder').match(request.requestURI)
        // Copies the mapped controller, action and id into the request params; match gives null
        // for an unmapped URI.
        info?.configure(webRequest)
        def controller = info?.controllerName ? ctx.grailsApplication.getArtefactByLogicalPropertyName('Controller', info.controllerName) : null
        // /nothing/here maps to controller "nothing", which has no artefact and no view, so the
        // server sends a 404.
        if (!info || !(info.viewName || controller)) {
            response.sendError(404)
            return
        }
        def model = [:]
        def view = info.viewName
        if (!view) {
            def action = info.actionName ?: 'index'
            // A fresh controller is built for each request, and an action that returns null gets
            // an empty model. For /species/imageSearch/<guid>, the imageSearch action runs with
            // params.id set to that guid.
            model = controller.clazz.newInstance(grailsApplication: ctx.grailsApplication, params: webRequest.params)."$action"() ?: [:]
            // The view is named after the controller and action, so /buildInfo renders
            // /buildInfo/index.
            view = "/$info.controllerName/$action"
        }
        ctx.getBean('viewResolver').resolveViewName(view, request.locale).render(model, request, response)
    }
}

/*
 * The program's URLs, Grails style: a controller action (with an optional id), and the index view at the root.
 */
class UrlMappings {
    static mappings = {
        "/$controller/$action?/$id?"()
        "/"(view: '/index')
    }
}

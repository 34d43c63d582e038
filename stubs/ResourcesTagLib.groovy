/*
 * Stand-in for the Grails resources plugin's "r" tag library, which no registry serves: only the two
 * tags that the pages call. require writes a script tag for each named module (js/<module>.js among
 * the static files); script writes its body as a script where it stands, which for disposition head is
 * inside the page head.
 */
import grails.artefact.Artefact

@Artefact('TagLibrary')
class ResourcesTagLib {
    static namespace = 'r'

    Closure require = { attrs ->
        attrs.modules.split(',')*.trim().findAll().each { module ->
            out << "<script type=\"text/javascript\" src=\"${resource(dir: 'js', file: module + '.js')}\"></script>\n"
        }
    }

    Closure script = { attrs, body ->
        out << '<script type="text/javascript">' << body() << '</script>\n'
    }
}

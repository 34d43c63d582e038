/*
 * Species pages. imageSearch looks the taxon concept up by its guid in the taxon index web service
 * at bie.index.url; with no guid, or one the service does not know, the page renders without it.
 */
import groovy.json.JsonSlurper

class SpeciesController {
    def grailsApplication
    Map params

    def bhlSearch() {
    }

    def imageSearch() {
        def taxonConcept = null
        if (params.id) {
            try {
                def url = "${grailsApplication.config.bie.index.url}/species/${URLEncoder.encode(params.id, 'UTF-8')}.json"
                taxonConcept = new JsonSlurper().parseText(new URL(url).getText('UTF-8'))
            } catch (FileNotFoundException ignored) {
            }
        }
        [taxonConcept: taxonConcept]
    }
}

// Settings that the pages and the start read (ConfigSlurper). Every URL points at this machine.
server.host = 'localhost'
server.port = 8080
grails.serverURL = 'http://localhost:8080'
ala.baseURL = 'http://localhost:8080'
bie.index.url = 'http://localhost:8081/bie-index'
image.thumbnailUrl = 'http://localhost:8080/images/'
skin.layout = 'main'
skin.orgNameLong = 'Example Biodiversity Atlas'

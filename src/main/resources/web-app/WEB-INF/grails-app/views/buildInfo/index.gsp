<!DOCTYPE html>
<html>
<head><title><g:message code="plugin.title"/></title></head>
<body>
<g:render template="buildInfo"/>
<g:render template="installedPlugins"/>
</body>
</html>

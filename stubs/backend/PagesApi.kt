/*
 * Backend replacement (see BackendServer), web pages: every page the app opens on its web hosts (policies and
 * agreements, help centre, /teacher-h5/..., /metish5/...) is a plain HTML page with the page's title (the seed's
 * "pageTitles" by file or folder name, else the name itself). The part after '#' never reaches a server.
 */
package backend

object PagesApi : BackendPart {
    private val webRoots = setOf("policy", "metish5", "teacher-h5", "zhixue", "fedebug")

    override fun register(server: BackendServer) {
        server.fallback { call ->
            val segments = call.path.split('/').filter { it.isNotEmpty() }.map { BackendServer.decode(it) }
            val page = call.method == "GET" || call.method == "HEAD"
            if (!page || !(call.path.endsWith(".html") || segments.firstOrNull() in webRoots)) return@fallback null
            val titles = call.state.seed.getAsJsonObject("pageTitles")
            val title = segments.reversed().firstNotNullOfOrNull { titles?.get(it)?.asString } ?: segments.lastOrNull() ?: ""
            val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
                "<body><h1>$title</h1></body></html>"
            Reply.bytes("text/html; charset=utf-8", html.toByteArray())
        }
    }
}

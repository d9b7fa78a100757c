/*
 * Replacement for the app's HTTP backend, whose hosts can't be had here: a local server on a free port of this
 * machine (the JDK's com.sun.net.httpserver), with its state in memory for the run (BackendState, seeded from
 * seed.json beside this file). Each part of the app registers its endpoints from its own file here (a BackendPart
 * listed in PARTS); each endpoint does its work from the request and that state.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import unnamed.HostConfig

/** One part of the app's backend: registers its endpoints on the server. */
interface BackendPart {
    fun register(server: BackendServer)
}

class BackendServer(val state: BackendState = BackendState.load()) {

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()
    private val fallbacks = mutableListOf<(Call) -> Reply?>()
    private lateinit var http: HttpServer

    /** Where the server answers, e.g. http://127.0.0.1:40123 */
    val baseUrl: String
        get() = "http://127.0.0.1:${http.address.port}"

    /** Adds an endpoint; a path segment written {name} matches any one segment and is handed on as call.params[name]. */
    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes += Route(method.uppercase(), split(pattern), handler)
    }

    /** Answers what no route matches (e.g. web pages, stored objects); a handler answers null to pass it on. */
    fun fallback(handler: (Call) -> Reply?) {
        fallbacks += handler
    }

    fun start(): BackendServer {
        PARTS.forEach { it.register(this) }
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        http.createContext("/") { serve(it) }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private fun serve(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath
            val segments = split(path)
            var params: Map<String, String>? = null
            val route = routes.filter { it.method == exchange.requestMethod || (exchange.requestMethod == "HEAD" && it.method == "GET") }
                .sortedByDescending { r -> r.segments.count { !it.startsWith("{") } }
                .firstOrNull { r -> match(r.segments, segments)?.also { params = it } != null }
            val body = exchange.requestBody.readBytes()
            val reply = if (route == null) {
                val call = Call(this, exchange, emptyMap(), body)
                fallbacks.firstNotNullOfOrNull { it(call) } ?: run {
                    System.err.println("backend: no endpoint for ${exchange.requestMethod} $path")
                    Reply.status(404, "no endpoint")
                }
            } else {
                route.handler(Call(this, exchange, params!!, body))
            }
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            if (exchange.requestMethod == "HEAD") {
                exchange.responseHeaders.add("Content-Length", reply.body.size.toString())
                exchange.sendResponseHeaders(reply.status, -1)
            } else {
                exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
                exchange.responseBody.write(reply.body)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            runCatching { exchange.sendResponseHeaders(500, -1) }
        } finally {
            exchange.close()
        }
    }

    private fun match(pattern: List<String>, path: List<String>): Map<String, String>? {
        if (pattern.size != path.size) return null
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = decode(path[i])
            else if (p != path[i]) return null
        }
        return params
    }

    private fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /** The parts of the backend; each part of the app adds its object here. */
        val PARTS: List<BackendPart> = listOf(
            ConfigApi,
            FilesApi,
            PushApi,
            PagesApi,
            AccountApi,
            LiveClassApi, MembershipApi, AppVersionApi, FeedbackReportApi,
            EssayApi,
            ReplayApi,
            LiveRoomApi,
        )

        /** Starts a server and points the app's host setting (every host it calls, HostConfig.apiHost) at it. */
        fun startForApp(): BackendServer {
            val server = BackendServer().start()
            HostConfig.apiHost = server.baseUrl
            return server
        }

        internal fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")
    }
}

/** One request: the path's {params}, the query, the headers and the body. */
class Call(val server: BackendServer, val exchange: HttpExchange, val params: Map<String, String>, val body: ByteArray) {
    val state: BackendState get() = server.state
    val method: String get() = exchange.requestMethod
    val path: String get() = exchange.requestURI.rawPath

    val query: Map<String, String> by lazy {
        (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) BackendServer.decode(it) to "" else BackendServer.decode(it.substring(0, i)) to BackendServer.decode(it.substring(i + 1))
        }
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The body as JSON (JsonNull when empty or not JSON). */
    fun json(): JsonElement = runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)) }.getOrNull() ?: JsonNull.INSTANCE

    /** A form body (application/x-www-form-urlencoded) as a map. */
    fun form(): Map<String, String> = String(body, Charsets.UTF_8).split('&').filter { it.contains('=') }.associate {
        val i = it.indexOf('=')
        BackendServer.decode(it.substring(0, i)) to BackendServer.decode(it.substring(i + 1))
    }

    /** A multipart/form-data body's parts by field name. */
    val parts: Map<String, Part> by lazy {
        val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: return@lazy emptyMap()
        val text = String(body, Charsets.ISO_8859_1)
        val result = LinkedHashMap<String, Part>()
        var start = text.indexOf("--$boundary")
        while (start >= 0) {
            val headerStart = start + boundary.length + 4 // "--" boundary CRLF
            val next = text.indexOf("\r\n--$boundary", headerStart)
            val headerEnd = text.indexOf("\r\n\r\n", headerStart)
            if (next < 0 || headerEnd < 0 || headerEnd > next) break
            val headers = text.substring(headerStart, headerEnd).split("\r\n")
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            if (name != null) {
                result[name] = Part(name, fileName?.let { String(it.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8) }, type,
                    body.copyOfRange(headerEnd + 4, next))
            }
            start = next + 2
        }
        result
    }

    /** The signed-in account of this request's bearer token, or null. */
    val accountId: Long? get() = header("Authorization")?.removePrefix("Bearer ")?.trim()?.let { state.sessions[it] }
}

/** One part of a multipart body. */
class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/** An answer: a status, a body and its type. */
class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8") {
    val headers = LinkedHashMap<String, String>()

    fun header(name: String, value: String) = apply { headers[name] = value }

    companion object {
        /** The app's envelope: {"code":"0","message":null,"result":...}. */
        fun ok(result: Any?): Reply = wrapped("0", null, result)

        /** The envelope with an error code and message (HTTP 200). */
        fun fail(code: String, message: String): Reply = wrapped(code, message, null)

        private fun wrapped(code: String, message: String?, result: Any?): Reply {
            val envelope = JsonObject()
            envelope.addProperty("code", code)
            envelope.addProperty("message", message)
            envelope.add("result", toTree(result))
            return Reply(200, envelope.toString().toByteArray())
        }

        /** The bare body, no envelope (the calls whose return type is the data itself). */
        fun bare(body: Any?): Reply = Reply(200, toTree(body).toString().toByteArray())

        fun status(status: Int, message: String = ""): Reply = Reply(status, message.toByteArray(), "text/plain; charset=utf-8")

        fun bytes(contentType: String, bytes: ByteArray): Reply = Reply(200, bytes, contentType)

        fun toTree(value: Any?): JsonElement = when (value) {
            null -> JsonNull.INSTANCE
            is JsonElement -> value
            else -> BackendServer.gson.toJsonTree(value)
        }
    }
}

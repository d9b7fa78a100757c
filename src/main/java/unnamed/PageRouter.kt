/*
 * Matchers are tried in the order add received them. Only the first matcher whose canHandle
 * accepts a uri handles it, and its answer is the router's answer. String paths become route uris
 * through the extensions below, which use this router's own scheme and host.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's page router: the route matchers in the order they were added; a uri goes to the first
 * one that can handle it.
 */
object PageRouter {
    @JvmStatic
    val instance: PageRouter get() = this

    private val matchers = CopyOnWriteArrayList<UriRouteMatcher>()

    /** Web links (http, https): UriRouteHandler2 opens them in the app's web page. */
    val schemeMatcher = WebSchemeMatcher

    fun add(matcher: UriRouteMatcher): PageRouter = apply { matchers.add(matcher) }

    fun canOpen(uri: Uri): Boolean = matchers.any { it.canHandle(uri) }

    /** False when no context is given or no matcher takes the uri. */
    fun open(context: RouterContext?, uri: Uri): Boolean {
        context ?: return false
        // If that first matcher's handle returns false, later matchers that also accept the uri
        // are not tried.
        return matchers.firstOrNull { it.canHandle(uri) }?.handle(context, uri) ?: false
    }

    fun open(context: RouterContext?, url: String): Boolean = open(context, Uri.parse(url))

    /** Opens the first of [urls] that a route takes. */
    fun handle(activity: Activity, urls: List<String>): Boolean {
        val context = ActivityRouterContext(activity)
        // any stops at the first url that opens, and all urls share one context.
        return urls.any { open(context, it) }
    }
}

/** A page route: this path under the router's scheme and host, with the non-null [params] as its query. */
fun String.toRouteUri(params: Map<String, Any?> = emptyMap()): Uri =
    Uri.Builder().scheme(RouterConfig.ROUTER_SCHEME).authority(RouterConfig.routerHost).path(this).apply {
        // Null values are skipped: "/home" with id 5 and tab null gives a query of only id=5.
        params.forEach { (key, value) -> if (value != null) appendQueryParameter(key, value.toString()) }
    }.build()

fun String.toRouteUrl(query: Map<String, Any?> = emptyMap()): String = toRouteUri(query).toString()

/** Tells the web schemes apart from the app's own (dev, native, the app scheme). */
object WebSchemeMatcher {
    // A null scheme matches neither, so it gives false.
    fun matches(scheme: String?): Boolean =
        scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
}

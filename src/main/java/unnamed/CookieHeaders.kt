package unnamed

import okhttp3.Request

/**
 * The stored cookies are sent together in one Cookie header; the original request is left
 * unchanged.
 */
fun Request.attachCookies2(): Request {
    val builder = newBuilder()
    val cookies = AppConfigHolder.getConfig().cookieStore.get(this.url.toUri())
    if (cookies.isNotEmpty()) {
        builder.addHeader("Cookie", cookies.joinToString("; ") { "${it.name}=${it.value}" })
    }
    return builder.build()
}

fun Request.withCookies(): Request {
    return attachCookies2()
}

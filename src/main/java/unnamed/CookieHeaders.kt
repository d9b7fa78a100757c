package unnamed

import okhttp3.Request

/**
 * Each stored cookie becomes its own header named after the cookie; the original request is left
 * unchanged.
 */
fun Request.attachCookies2(): Request {
    val builder = newBuilder()
    for (cookie in AppConfigHolder.getConfig().cookieStore.get(this.url.toUri())) {
        builder.addHeader(cookie.name, cookie.value)
    }
    return builder.build()
}

fun Request.withCookies(): Request {
    return attachCookies2()
}

/*
 * Lets a URL requested by a WebApp be answered with a WebResourceResponse; the result is nullable.
 */
package unnamed

import com.tencent.smtt.export.external.interfaces.WebResourceResponse

interface ResourceInterceptor {
    fun loadResource(iWebApp: WebApp, url: String): WebResourceResponse?
}

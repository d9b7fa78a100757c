package unnamed

import android.net.Uri

/**
 * URI 路由匹配接口。
 */
interface UriRouteMatcher {
    /**
     * 判断当前 matcher 是否能处理该 URI。
     */
    fun canHandle(uri: Uri): Boolean

    /**
     * 处理 URI 路由。
     */
    fun handle(context: RouterContext, uri: Uri): Boolean
}

/*
 * Base class for routes that match a Uri on three parts: the scheme against title ("dev"), the
 * host against routerHost (by default RouterConfig.routerHost), and the path against the
 * constructor path. All three checks ignore case. canHandle also requires acceptsUri. handle
 * checks the match again and then hands off to handleRoute.
 */
package unnamed

import android.net.Uri

abstract class UriRoute(
    private val path: String
) : Router {

    override val title = "dev"

    /**
     * 判断是否可以处理当前 Uri
     * 默认依次校验 scheme、host、path
     * 也支持子类额外加自己的检测 acceptsUri
    */
    override fun canHandle(uri: Uri): Boolean {
        return matchesUri(uri) && acceptsUri(uri)
    }

    /**
     * 统一处理入口
     * 先判断匹配，再执行真正的业务处理
    */
    override fun handle(routerContext: RouterContext, uri: Uri): Boolean {
        // acceptsUri is not checked here, so a matching uri reaches handleRoute even if acceptsUri
        // would reject it.
        return matchesUri(uri) &&
                handleRoute(routerContext, uri)
    }

    /**
     * 判断 path 是否匹配
     * 默认用完整相等，忽略大小写
     */
    open fun matchesPath(uri: Uri): Boolean {
        // A uri with no path compares against null and fails to match.
        return path.equals(uri.path, ignoreCase = true)
    }

    /**
     * 判断 host 是否匹配
    */
    fun matchesHost(uri: Uri): Boolean {
        return routerHost.equals(uri.host, ignoreCase = true)
    }

    /** The host this route answers to. */
    open val routerHost: String
        get() = RouterConfig.routerHost

    override fun getDisplayText(): String = routerHost

    /**
     * 判断是否可以接收当前 Uri
     * 默认（子类有需要可以重写）
    */
    open fun acceptsUri(uri: Uri): Boolean {
        return true
    }

    /**
     * 判断 scheme 是否匹配
     */
    fun matchesScheme(uri: Uri): Boolean {
        return title.equals(uri.scheme, ignoreCase = true)
    }

    /**
     * 真正的路由处理逻辑，子类实现
    */
    abstract fun handleRoute(
        routerContext: RouterContext,
        uri: Uri
    ): Boolean

    /**
     * 组合判断
    */
    fun matchesUri(uri: Uri): Boolean {
        // Short-circuits in order, so host and path are checked only after the scheme matches.
        return matchesScheme(uri)
                && matchesHost(uri)
                && matchesPath(uri)
    }
}

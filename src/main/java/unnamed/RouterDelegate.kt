/*
 * Abstract router wrapper that forwards display text to realRouter.
 */
package unnamed

/**
 * 路由代理
 *
 */
abstract class RouterDelegate(protected open val realRouter: Router) : WrappedRouter {
    override fun getDisplayText(): String = realRouter.getDisplayText()
}

package unnamed

/**
 * 路由代理
 *
 */
internal abstract class RouterDelegate(protected open val realRouter: CombinedCallbacks) : MarkerHost {
    /**
     * Forwards displayText to the wrapped router.
     */
    override val displayText: String get() = realRouter.displayText
}

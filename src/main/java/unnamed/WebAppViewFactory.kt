package unnamed

/**
 * 内嵌的View 实现接口 业务方实现接口 返回view即可
 */
interface WebAppViewFactory {
    /**
     * Returns a PayBridge rather than a plain View; the implementer builds it for the given
     * webApp.
     */
    fun createView(webApp: WebApp): PayBridge
}

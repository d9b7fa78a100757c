package unnamed

class RouteInterceptorProvider : InterceptorProviderBase() {
    /**
     * Interceptors are returned in this fixed order.
     */
    override fun getInterceptors(): List<ShareHandler2> {
        return listOf(
            ShareHandler(),
            ShareHandler6(),
            ShareAction2(),
            ShareHandler3(),
        )
    }
}

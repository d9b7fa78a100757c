package unnamed

class AppRouter(realRouter: CombinedCallbacks) : RouterSchemeInterceptor(realRouter) {

    /**
     * The title comes from the shared router delegate, not from realRouter.
     */
    override fun getTitle(): String = SolarRouterHolder.getSolarRouterDelegate().getTitle()
}

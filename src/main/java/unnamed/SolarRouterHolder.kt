package unnamed

/**
 * A holder of the app scheme's provider (LoginRouter.register sets it)
 */
object SolarRouterHolder {
    /**
     * Must be assigned before first read, otherwise access throws.
     */
    lateinit var solarRouterDelegate: Labeled
}

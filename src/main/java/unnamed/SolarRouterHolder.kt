package unnamed

/**
 * A holder of the [SolarRouterDelegate]
 */
object SolarRouterHolder {
    /**
     * Must be assigned before first read, otherwise access throws.
     */
    lateinit var solarRouterDelegate: SolarRouterDelegate
}

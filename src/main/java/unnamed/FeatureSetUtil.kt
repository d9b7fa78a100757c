/*
 * One static check of a replay's required feature ids against the fixed supportedFeatures set.
 */
package unnamed

/**
 * Whether this app can play a replay: every feature the replay requires must be one this client
 * supports. The client declares no features (the ticket's feature set is empty, see TicketParser),
 * so only a replay that requires none passes.
 */
object FeatureSetUtil {

    private val supportedFeatures: Set<Int> = emptySet()

    /**
     * isNullOrEmpty short-circuits, so containsAll runs only on a non-empty list.
     */
    @JvmStatic
    fun check(requiredFeatures: List<Int>?, roomInfo: BundleStore): Boolean =
        requiredFeatures.isNullOrEmpty() || supportedFeatures.containsAll(requiredFeatures)
}

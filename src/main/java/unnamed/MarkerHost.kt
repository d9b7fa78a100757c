package unnamed

/**
 * Marker interface that only groups the CombinedCallbacks contract.
 */
interface MarkerHost : CombinedCallbacks {

}

/*
 * Returns the same mutable map on every call, so entries put through tabIndexes are seen by every
 * later reader.
 */
package unnamed

/** The home tabs' fixed numbers (registered at start by TabIndexRegistry), reported to pages by getCurTab. */
object WebAppTabs {
    private val indexes: MutableMap<HomeTab, Int> = mutableMapOf()

    fun tabIndexes(): MutableMap<HomeTab, Int> = indexes
}

/*
 * Copies tab-to-index entries into the map returned by WebAppTabs.tabIndexes.
 */
package unnamed

object TabIndexRegistry {

    /**
     * 将传入的映射全部加入共享的映射表
     */
    fun registerAll(map: Map<out HomeTab, Int>) {
        // Later entries overwrite existing keys in the shared map.
        WebAppTabs.tabIndexes().putAll(map)
    }
}

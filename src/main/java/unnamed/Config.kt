/*
 * Data class holding a list of ConfigItem entries, empty by default, as a CheckableItem.
 */
package unnamed

data class Config(
    val items: List<ConfigItem> = emptyList()
) : CheckableItem()

/*
 * Holds one region record as immutable data, where only name and regionId are non-null.
 */
package unnamed

data class Ancestor(
    val active: Boolean?,
    val adcode: String?,
    val ancestors: Any?,
    val citycode: String?,
    val vallenixRegionId: Int?,
    val level: Int?,
    val name: String,
    val parentId: Int?,
    val pinyin: String?,
    val regionId: Int
) : CheckableItem()

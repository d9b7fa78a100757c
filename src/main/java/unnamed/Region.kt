/*
 * Immutable region record with every field nullable, including its Ancestor list; extends
 * BaseData2.
 */
package unnamed

data class Region(
    val active: Boolean?,
    val adcode: String?,
    val ancestors: List<Ancestor>?,
    val citycode: String?,
    val vallenixRegionId: Int?,
    val level: Int?,
    val name: String?,
    val parentId: Int?,
    val pinyin: String?,
    val regionId: Int?
) : BaseData2()

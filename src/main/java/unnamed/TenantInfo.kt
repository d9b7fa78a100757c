/*
 * Nullable tenant fields held as a data class that also extends CheckableItem.
 */
package unnamed

data class TenantInfo(
    val institutionId: Long?,
    val name: String?,
    val phaseList: List<Int>?,
    val regionId: Int?,
    val type: Int?,
    val id: Long? = null,
    val tenantType: Int? = null,
) : CheckableItem()

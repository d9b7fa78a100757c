/*
 * Holds one page of school reports, as a nullable list with paging info.
 */
package unnamed

data class MetisSchoolRemoteData(
    val list: List<SchoolReport>?,
    val pageInfo: PageInfo
) : CheckableItem()

/*
 * Holds the title of one genre type as a BaseData2 data class.
 */
package unnamed

data class GenreTypeData(
    val title: String
) : BaseData2()

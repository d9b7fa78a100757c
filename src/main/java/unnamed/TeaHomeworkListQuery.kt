/*
 * Carries a year, a string cursor and an integer limit as data.
 */
package unnamed

data class TeaHomeworkListQuery(
    val year: Int,
    val cursor : String,
    val limit : Int
) : BaseData()

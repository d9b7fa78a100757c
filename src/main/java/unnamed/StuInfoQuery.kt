/*
 * Holds a cursor string and a limit; checkable via CheckableItem.
 */
package unnamed

data class StuInfoQuery(val cursor: String, val limit: Int) : CheckableItem()

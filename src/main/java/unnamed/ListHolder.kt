/*
 * ListSource whose two lists are always empty and read-only.
 */
package unnamed

class ListHolder : ListSource {
    val firstList: List<Any> = emptyList()
    val secondList: List<Any> = emptyList()
}

/*
 * A list holder whose items list is always empty.
 */
package unnamed

class EmptyListHolder : ListHolder {

    val items: List<Any> = emptyList()
}

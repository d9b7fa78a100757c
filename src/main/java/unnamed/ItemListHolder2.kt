/*
 * ItemSource whose items start empty, typed read-only but backed by a mutable list.
 */
package unnamed

class ItemListHolder2 : ItemSource {
    val items: List<Any> = mutableListOf()
}

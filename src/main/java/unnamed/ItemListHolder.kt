/*
 * An ItemHolder that carries a mutable list of untyped items.
 */
package unnamed

open class ItemListHolder : ItemHolder{

    val items = mutableListOf<Any>()
}

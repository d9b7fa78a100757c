/*
 * Holds three optional named items; toString gives, for example, "a-null-c" when the second item
 * is null.
 */
package unnamed

class ItemTriple {
    var first: NamedItem? = null
    var second: NamedItem? = null
    var third: NamedItem? = null

    override fun toString(): String {
        return "${first?.name}-${second?.name}-${third?.name}"
    }
}

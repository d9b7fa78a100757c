/*
 * Attributes keyed by typed Key objects. EmptyAttributes answers every lookup with null.
 */
package unnamed

public abstract class TypedAttributes {
    /**
     * Insertion order is kept.
     */
    public val attributes: kotlin.collections.MutableMap<Key<*>, kotlin.Any> = LinkedHashMap()
    public abstract operator fun <T> get(key: Key<T>): T?
    public object EmptyAttributes : TypedAttributes() {

        override operator fun <T> get(key: Key<T>): T? {
            return null
        }
    }

    public interface Key<T>
}

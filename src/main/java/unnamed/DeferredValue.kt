/*
 * Interface that is both a read-only property and a no-argument function, convertible to a
 * Builder.
 */
package unnamed

import kotlin.reflect.KProperty

public interface DeferredValue<out V> : KProperty<V>, Function0<V> {
    fun get(): V

    interface Builder<out V> : KProperty.Getter<V>, () -> V

    fun toBuilder(): Builder<V>
}

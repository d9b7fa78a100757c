/*
 * Adds, on top of a value property and getter, a way to accept a value together with its
 * controller.
 */
package unnamed

import kotlin.Unit

interface Listener2<T, V> : ValueProperty<T, V>, ValueGetter<V> {

    fun getListener(): Listener<T, V>

    fun accept(controller: T, value: V)

    interface Listener<T, V> : ValueGetter.Accessor<V>, (T, V) -> Unit
}

/*
 * Property delegate that stores one value, with hooks around writes: beforeChange can veto a
 * change, which leaves the value as it was and skips afterChange. Assigning value directly
 * bypasses both hooks.
 */
package unnamed

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {

    var value: V = initialValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false result keeps the old value.
        if (!this.beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        this.afterChange(property, oldValue, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = this.value

    open fun beforeChange(property: KProperty<*>, oldValue: V, value: V): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: V, value: V) {
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}

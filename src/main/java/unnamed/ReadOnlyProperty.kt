package unnamed

import kotlin.reflect.KProperty

/**
 * Contravariant in the owner and covariant in the value, so one delegate fits subtypes.
 */
interface ReadOnlyProperty<in T, out V> {
    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    operator fun getValue(thisRef: T, property: KProperty<*>): V

}

package unnamed

/**
 * Writable delegate contract that adds setValue to the read-only getValue.
 */
interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    override fun getValue(thisRef: T, property: PropertyRef<*>): V
    operator fun setValue(thisRef: T, property: PropertyRef<*>, value: V)
}

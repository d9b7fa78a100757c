package unnamed

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {

    var value: V = initialValue

    override fun setValue(thisRef: Any?, property: PropertyRef<*>, value: V) {
        val oldValue = this.value
        if (!this.beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        this.afterChange(property, oldValue, value)
    }

    override fun getValue(thisRef: Any?, property: PropertyRef<*>): V = this.value

    open fun beforeChange(property: PropertyRef<*>, oldValue: V, value: V): Boolean = true

    open fun afterChange(property: PropertyRef<*>, oldValue: V, value: V) {
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}

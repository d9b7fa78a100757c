/*
 * A mutable property whose writes go through a lazily created Setter. The Setter is also a
 * one-argument function, so it can be passed wherever a setter lambda is expected.
 */
package unnamed

import kotlin.Unit

class DelegatedMutableProperty<V> : PropertyBase<V>, MutableSource<V> {

    /**
     * PUBLICATION mode lets concurrent first reads each build a Setter, but only one is kept and
     * then returned to every caller.
     */
    private val lazyDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) { Setter(this) }

    override val delegate: Setter<V> get() = lazyDelegate.value

    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor)

    override fun set(value: V) {
        // Writes are forwarded to the shared Setter's call instead of being stored here.
        delegate.call(value)
    }

    class Setter<R>(override val property: DelegatedMutableProperty<R>) : LazyObjectAccessor<R>(),
        (R) -> Unit {
        override val descriptor: PropertyImpl
            get() = property

        fun setValue(value: R) {
            property.set(value)
        }

        override operator fun invoke(value: R) {
            setValue(value)
        }
    }
}

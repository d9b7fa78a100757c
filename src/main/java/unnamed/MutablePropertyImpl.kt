/*
 * Writable property read through two receivers. set delegates to the setter's call, and
 * SetterImpl.apply forwards its three arguments back to set. The setter is built lazily in
 * PUBLICATION mode, so concurrent first reads may build several, but all callers then see one
 * instance.
 */
package unnamed

import kotlin.Unit

public class MutablePropertyImpl<D, E, V>(
    container: ContainerInfo,
    descriptor: PropertyInfo
) : PropertyOfTwo<D, E, V>(container, descriptor),
    MutablePropertyOfTwo {

    public class SetterImpl<D, E, V>(override val property: MutablePropertyImpl<D, E, V>) :
        PropertyCore.MutableAccessor<V>(),
        TriFunction<D, E, V, Unit> {

        override fun apply(receiver1: D, receiver2: E, value: V) {
            property.set(receiver1, receiver2, value)
        }
    }

    private val _setter = lazy(LazyThreadSafetyMode.PUBLICATION) { SetterImpl(this) }

    override val setter: SetterImpl<D, E, V>
        get() = _setter.value

    public fun set(receiver1: D, receiver2: E, value: V) {
        setter.call(receiver1, receiver2, value)
    }
}

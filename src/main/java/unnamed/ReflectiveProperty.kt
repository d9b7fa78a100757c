/*
 * Models a one-receiver property reference whose value is read through a Getter object. Both
 * constructors create the Getter and the Java member lazily in PUBLICATION mode, so racing threads
 * may each build one, but all of them see the first value published. Both get and invoke go
 * through setter.call, and Getter.invoke calls back into get, so every read path ends in the same
 * call.
 */
package unnamed

import java.lang.reflect.Member

open class ReflectiveProperty<T, V> : BaseReflectProperty<V>, ReflectProperty1<T, V> {
    private val accessorLazy: kotlin.Lazy<Getter<T, V>>
    private val javaMemberLazy: kotlin.Lazy<Member?>

    /**
     * Returns the same lazily built Getter as setter, so both properties yield one shared
     * instance.
     */
    override val getter: BaseReflectProperty.Getter<V>
        get() = setter

    override val setter: Getter<T, V>
        get() = accessorLazy.value


    constructor(container: DeclarationContainer, descriptor: PropertyDescriptorInfo) : super(container, descriptor) {
        this.accessorLazy = lazy(LazyThreadSafetyMode.PUBLICATION, GetterInitializer(this))
        this.javaMemberLazy = lazy(LazyThreadSafetyMode.PUBLICATION, MemberInitializer(this))
    }

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(
        container,
        name,
        signature,
        boundReceiver
    ) {
        this.accessorLazy = lazy(LazyThreadSafetyMode.PUBLICATION, GetterInitializer(this))
        this.javaMemberLazy = lazy(LazyThreadSafetyMode.PUBLICATION, MemberInitializer(this))
    }

    override operator fun get(receiver: T): V {
        return setter.call(receiver)
    }

    override operator fun invoke(receiver: T): V {
        return this[receiver]
    }

    class Getter<T, V>(override val property: ReflectiveProperty<T, V>) : BaseReflectProperty.Getter<V>(), ReflectProperty1.Getter<T, V> {
        override operator fun invoke(receiver: T): V {
            return property[receiver]
        }

        override val baseProperty: BaseReflectProperty<*>
            get() = property
    }

    class GetterInitializer<T, V>(private val property: ReflectiveProperty<T, V>) : () -> Getter<T, V> {
        override fun invoke() = Getter(property)
    }

    /**
     * computeJavaMember may return null, and whichever result is published first is cached.
     */
    class MemberInitializer<T, V>(private val property: ReflectiveProperty<T, V>) : () -> Member? {
        override fun invoke() = property.computeJavaMember()
    }
}

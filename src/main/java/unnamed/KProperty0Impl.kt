/*
 * Represents a property reference with no receiver argument. get and invoke both read through one
 * getter object a, built on first use from this property, and a's invoke calls back into the
 * property's get.
 */
package unnamed

import kotlin.Lazy

open class KProperty0Impl<out V> : ee3<V>, xd3<V> {
    /**
     * PUBLICATION mode: concurrent first reads may each build a value, but all see the first one
     * stored.
     */
    @JvmField
    val n: Lazy<a<V>> = lazy(LazyThreadSafetyMode.PUBLICATION) { a(this) }

    @JvmField
    val o: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION) { h0(f0(), null, null) }

    /**
     * Two ways to construct the reference: from a descriptor, or from a name and signature with an
     * optional bound receiver. Both leave n and o unbuilt until they are first read.
     */
    constructor(container: dd3, descriptor: mb5) : super(container, descriptor)

    constructor(container: dd3, name: String, signature: String, boundReceiver: Any?) :
        super(container, name, signature, boundReceiver)

    /**
     * get and invoke both go through the single cached a instance held in n.
     */
    override fun get(): V = h().call()

    /**
     * invoke and get answer the same value, so the reference can be called like a function.
     */
    override fun invoke(): V = get()

    override fun j0(): ee3.c<V> = h()

    override fun h(): a<V> = n.value

    class a<out R>(property: KProperty0Impl<R>) : ee3.c<R>(), xd3.a<R> {
        @JvmField
        val i: KProperty0Impl<R> = property

        override fun g0(): ee3<*> = a()

        override fun a(): KProperty0Impl<R> = i

        override fun invoke(): R = a().get()
    }
}

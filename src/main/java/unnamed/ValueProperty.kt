package unnamed

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

/**
 * A property read from a receiver of type [T], giving a value of type [V].
 */
interface ValueProperty<T, V> : KProperty<V>, Function1<T, V> {
    /**
     * Reads the value of this property from receiver.
     */
    fun get(receiver: T): V

    /** ValueProperty 的 Setter 是个函数，上下文是 T，参数是 V */
    val setter2: Setter<T, V>

    /**
     * [Setter] 是 [setter2] 的返回值类型。
     */
    interface Setter<T, V> : KMutableProperty.Setter<V>, Function2<T, V, Unit>
}

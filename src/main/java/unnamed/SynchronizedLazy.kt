/*
 * Computes a value on first access and shares it across threads through double-checked locking.
 * SharedInstanceHolder marks the not-yet-computed state.
 */
package unnamed

import java.io.Serializable
import kotlin.Lazy

/**
 * 双重检查锁实现的同步Lazy
 */
class SynchronizedLazy<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var cachedValue: Any? = SharedInstanceHolder
    private val lock = lock ?: this

    override val value: T
        get() {
            // The volatile field is read once without locking, and any value other than the marker
            // is returned at once.
            val copy = cachedValue
            if (copy !== SharedInstanceHolder) {
                return copy as T
            }

            return synchronized(lock) {
                cachedValue.let {
                    // The check is repeated under the lock so only one thread runs the
                    // initializer; if it throws, the marker stays and the next access retries.
                    if (it === SharedInstanceHolder) {
                        val _i = initializer!!
                        val typedValue = _i()
                        cachedValue = typedValue
                        initializer = null
                        typedValue
                    } else {
                        it as T
                    }
                }
            }
        }

    override fun isInitialized(): Boolean = cachedValue !== SharedInstanceHolder

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization forces the value and writes it as an InitializedLazy.
     */
    private fun writeReplace(): Any = InitializedLazy(value)
}

/*
 * Lazy value whose initializer may run on several threads at once, but only the first result is
 * published, by compare-and-set on b from the SharedInstanceHolder sentinel. Losing threads
 * discard their own result and read the winner's. Serialization writes an InitializedLazy holding
 * the computed value.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class SafeLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile private var initializer: (() -> T)? = initializer

    // field name is looked up by VALUE_UPDATER
    @Volatile private var b: Any? = SharedInstanceHolder

    private val finalValue: Any = SharedInstanceHolder

    override val value: T
        get() {
            val _v = b
            if (_v !== SharedInstanceHolder) {
                return _v as T
            }

            return initializer?.let { ini ->
                val newInitValue = ini()

                // Only the winning thread clears initializer; a thread that then finds it null
                // reads b, which is already set.
                if (VALUE_UPDATER.compareAndSet(this, SharedInstanceHolder, newInitValue)) {
                    initializer = null
                    newInitValue
                } else {
                    b as T
                }
            } ?: b as T
        }

    private fun writeReplace(): Any = InitializedLazy(value)

    override val isInitialized: Boolean get() = b !== SharedInstanceHolder

    override fun toString(): String = if (isInitialized) value.toString() else "Lazy value not initialized yet."

    companion object {
        @JvmField
        val VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl::class.java, Any::class.java, "b")
    }
}

/*
 * Adds a static factory that wraps a given item in an InitializedLazy.
 */
package unnamed

import kotlin.Lazy

open class ValueObservables : BaseValueObservables() {
    companion object {
        @JvmStatic
        fun <T> just(item: T): Lazy<T> = InitializedLazy(item)
    }
}

/*
 * A filter contract that adds a single boolean test on one value.
 */
package unnamed

interface ValueFilter<T> : BaseFilter<T> {

    fun test(value: T): Boolean
}

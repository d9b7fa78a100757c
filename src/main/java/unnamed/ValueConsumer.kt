/*
 * Declared as a fun interface so a Kotlin lambda can serve as a ValueConsumer; accept returns
 * nothing.
 */
package unnamed

fun interface ValueConsumer<T> {
    fun accept(value: T)
}

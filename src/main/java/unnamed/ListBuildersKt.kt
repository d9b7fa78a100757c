/*
 * Helpers for building lists and preparing arrays; build works only on lists made by the two
 * factory functions, which create ListBuilder instances.
 */
package unnamed

import java.util.Collections

/**
 * Returns the [List] built by this list builder.
 */
@SinceKotlin("1.0")
@PublishedApi
internal fun <E> List<E>.build(): List<E> {
    // Any other List implementation fails this cast with ClassCastException.
    return (this as ListBuilder<E>).build()
}

@PublishedApi
@SinceKotlin("1.0")
internal fun <E> createEmptyListBuilder(): List<E> = ListBuilder()

@PublishedApi
@SinceKotlin("1.0")
internal fun <E> createSizedListBuilder(capacity: Int): List<E> = ListBuilder(capacity)

internal fun <T> Array<T>.copyToArrayOfAny(isVarargs: Boolean): Array<Any?> =
    if (isVarargs && this.javaClass == Array<Any?>::class.java)
        this as Array<Any?>
    else
        java.util.Arrays.copyOf(this as Array<Any?>, size, Array<Any?>::class.java)

internal fun <T> Array<T?>.resetAt(index: Int): Array<T?> {
    // An index at or past size leaves the array unchanged.
    if (index < this.size) {
        this[index] = null
    }
    return this
}

fun <T> listOf(element: T): List<T> = Collections.singletonList(element)

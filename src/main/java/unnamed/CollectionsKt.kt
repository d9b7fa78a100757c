/*
 * Small collection extensions: a deprecated untyped maximum that returns null when empty and
 * requires mutually comparable elements, an in-place list reversal, and a TreeSet-backed sorted
 * copy.
 */
package unnamed

import java.util.Collections
import java.util.SortedSet
import java.util.TreeSet

@Deprecated(
    message = "Use maxOrNull instead."
)
fun Iterable<Comparable<*>>.maxComparable(): Comparable<*>? {
        return this.maxWithOrNull { a, b -> (a as Comparable<Any?>).compareTo(b) };
}

fun <T> MutableList<T>.reverseInPlace() {
    Collections.reverse(this)
}

/**
 * Elements that compare equal collapse to one, so duplicates are dropped.
 */
fun <T : Comparable<T>> Iterable<T>.toSortedSet(): SortedSet<T> =
    this.toCollection(TreeSet<T>())

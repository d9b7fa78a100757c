/*
 * Infix builders for specialised pairs. For example, 3 newIntTuple "a" gives IntGenericPair(3,
 * "a").
 */
package unnamed

infix fun <B> Int.newIntTuple(that: B) = IntGenericPair(this, that)

infix fun Long.newLongTuple(that: Long) = LongLongPair(this, that)

infix fun <B> Long.newLongGenericTuple(that: B) = LongGenericPair(this, that)

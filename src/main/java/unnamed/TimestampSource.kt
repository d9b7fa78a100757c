/*
 * Functional interface that supplies a Long timestamp on each call and can be written as a lambda.
 */
package unnamed

fun interface TimestampSource {
    fun getTimestamp(): Long
}

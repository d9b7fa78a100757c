/*
 * Abstracts reading the current time as a Long, so another clock can be supplied.
 */
package unnamed

interface TimeSource {
    fun now(): Long
}

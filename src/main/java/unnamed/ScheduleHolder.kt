/*
 * Subclasses may override startDate, and its default of 0 is the epoch itself.
 */
package unnamed

/** An entry placed on the schedule calendar by its start time (epoch ms). */
abstract class ScheduleHolder : CheckableItem() {
    open var startDate: Long = 0L
}

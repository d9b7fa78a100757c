/*
 * Decides from a PlayerEvent and its optional data whether the event is consumed.
 */
package unnamed

interface EventFilter {

    fun shouldConsume(event: PlayerEvent, data: EventDataProvider?): Boolean
}

/*
 * Builds one list for a category: the track events first, then the performance events.
 */
package unnamed

fun getItemsByCategory(category: Int): List<ValidatedEntryCatalog> =
    listOf(createTrackEvents(category), PerformanceEvents.getEvents(category)).flatten()

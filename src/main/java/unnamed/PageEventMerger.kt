package unnamed

import androidx.annotation.VisibleForTesting

/**
 * An utility class for paging event transformations. An instance of this class is stateful and
 * accumulates incoming page events to be able to generate a new snapshot of paging state.
 */
@VisibleForTesting
class PageEventMerger<T : Any> {

    /**
     * Pages stay in display order: prepends go to the front, appends to the back.
     */
    private val pages: ArrayDeque<TransformablePage<T>> = ArrayDeque()

    private val loadStates = LoadStatesTracker()
    private var placeholdersBefore = 0
    private var placeholdersAfter = 0

    /**
     * [LoadStates] from the most recent [PageEvent] received.
     */
    private var sourceLoadStates: LoadStates? = null

    /**
     * Distinguishes "no events yet" from "events but no pages", which snapshot treats differently.
     */
    private var hasReceivedEvent: Boolean = false

    fun handleNext(event: PageEvent<T>) {
        hasReceivedEvent = true

        when (event) {
            is PageEvent.Insert -> handleInsert(event)
            is PageEvent.Drop -> handleDrop(event)
            is PageEvent.LoadStateUpdate -> handleLoadStateUpdate(event)
        }
    }

    /**
     * If there is no page event received, returns an empty list, as the handler doesn't have
     * an accumulated state yet, otherwise, returns a single event: an Insert event with all the
     * pages merged and placeholders counts updated, or a LoadStateUpdate event when there are
     * no pages.
     */
    fun snapshot(): List<PageEvent<T>> {
        // Nothing received yet, so there is no state worth replaying.
        if (!hasReceivedEvent) return listOf()
        // Return Insert event consisting of all pages if pages
        // are populated.
        // Otherwise, return LoadStateUpdate instead.
        val snapshotEvents = mutableListOf<PageEvent<T>>()
        val currentLoadStates = loadStates.snapshot()
        if (pages.isNotEmpty()) {
            // A copy of the deque is passed so later events do not alter the emitted snapshot.
            snapshotEvents += PageEvent.Insert.Companion.of(
                    pages = pages.toList(),
                    placeholdersBefore = placeholdersBefore,
                    placeholdersAfter = placeholdersAfter,
                    combinedLoadStates = currentLoadStates,
                    sourceLoadStates = sourceLoadStates
            )
        } else {
            snapshotEvents += PageEvent.LoadStateUpdate(currentLoadStates, sourceLoadStates)
        }

        return snapshotEvents
    }

    private fun handleInsert(event: PageEvent.Insert<T>) {
        loadStates.set(event.source)
        sourceLoadStates = event.sourceLoadStates

        when (event.loadType) {
            LoadType.PREPEND -> {
                placeholdersBefore = event.placeholdersBefore
                // Iterating in reverse keeps the inserted pages in their original order once each
                // is put at the front.
                for (i in event.pages.indices.reversed()) {
                    pages.addFirst(event.pages[i])
                }
            }
            LoadType.APPEND -> {
                placeholdersAfter = event.placeholdersAfter
                pages.addAll(event.pages)
            }
            // Refresh replaces all pages and both placeholder counts.
            LoadType.REFRESH -> {
                pages.clear()
                placeholdersAfter = event.placeholdersAfter
                placeholdersBefore = event.placeholdersBefore
                pages.addAll(event.pages)
            }
        }
    }

    private fun handleDrop(event: PageEvent.Drop<T>) {
        // Dropped pages can be loaded again, so that end is marked incomplete rather than
        // finished.
        loadStates.set(event.loadType, LoadState.NotLoading.Incomplete)
        when (event.loadType) {
            LoadType.PREPEND -> {
                placeholdersBefore = event.placeholdersRemaining
                // pageCount must not exceed the pages held on that side; otherwise removeFirst
                // throws on an empty deque.
                repeat(event.pageCount) { pages.removeFirst() }
            }
            LoadType.APPEND -> {
                placeholdersAfter = event.placeholdersRemaining
                repeat(event.pageCount) { pages.removeLast() }
            }
            // Refresh replaces everything, so it is never expressed as a drop.
            LoadType.REFRESH -> throw IllegalArgumentException("Page drop type must be prepend or append")
        }
    }

    private fun handleLoadStateUpdate(event: PageEvent.LoadStateUpdate<T>) {
        loadStates.set(event.source)
        sourceLoadStates = event.sourceLoadStates
    }
}

/*
 * Page turns and updates both take a PageState, and each keynote or whiteboard method takes that
 * event's data; currentPageState is nullable, so callers must handle having no current page.
 */
package unnamed

/**
 * The room's page side: the current page state, page turns, and keynote and whiteboard events.
 */
interface IPageHandler {
    val currentPageState: PageState?
    fun turn2Page(pageState: PageState)
    fun updateCurrentPage(pageState: PageState)
    fun onKeynoteCreated(keynoteCreatedEventData: KeynoteCreatedEventData)
    fun onKeynoteDestroyed(keynoteDestroyedEventData: KeynoteDestroyedEventData)
    fun onWhiteBoardCreatedEvent(whiteBoardCreatedEventData: WhiteboardCreatedEventData)
    fun onWhiteBoardResetEvent(whiteboardResetEventData: WhiteboardResetEventData)
}

package unnamed

/** Page state of a whiteboard page: which of the keynote widget's whiteboards is shown. */
data class WhiteboardPage(
    val whiteboardIndex: Int
) : CheckableItem()

/*
 * isWhiteboardCreatedEvent picks out the event by widget key and type, and parseFromEvent turns
 * the event's data JSON into this class.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

/**
 * 白板创建事件: the whiteboard added to the keynote widget.
 */
data class WhiteboardCreatedEventData(
    val whiteboard: Whiteboard
) : CheckableItem() {
    companion object {
        /** Keynote widget event 1005001 (1005003 resets the whiteboards). */
        fun isWhiteboardCreatedEvent(widgetEvent: WidgetEvent): Boolean =
            WidgetKeyChecker.isKeynoteKey(widgetEvent.widgetKey) && widgetEvent.widgetEventType == 1005001

        /**
         * Any exception from the JSON conversion becomes null, so malformed data drops the event
         * instead of throwing.
         */
        fun parseFromEvent(widgetEvent: WidgetEvent): WhiteboardCreatedEventData? = runCatching {
            JsonUtils.fromJson(widgetEvent.data.toString(), WhiteboardCreatedEventData::class.java)
        }.getOrNull()
    }
}

/*
 * Event data holding a Whiteboard, with helpers that recognise a reset widget event and parse its
 * data.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

data class WhiteboardResetEventData(
    val whiteboard: Whiteboard
) : CheckableItem() {
    companion object {
        /**
         * Both must hold: a keynote widget key and event type 1005003.
         */
        fun isWhiteboardResetEvent(widgetEvent: WidgetEvent): Boolean =
            WidgetKeyChecker.isKeynoteKey(widgetEvent.widgetKey) && widgetEvent.widgetEventType == 1005003
        fun parse(widgetEvent: WidgetEvent): WhiteboardResetEventData? {
            // Any exception while turning data into text or parsing it yields null instead of
            // propagating, so callers must handle null.
            return runCatching {
                JsonUtils.fromJson(
                    widgetEvent.data.toString(),
                    WhiteboardResetEventData::class.java
                )
            }.getOrNull()
        }
    }
}

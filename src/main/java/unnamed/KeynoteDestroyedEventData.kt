/*
 * Recognises the keynote widget's removal event and reads the removed keynote's id from its data.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

/**
 * Keynote 删除事件: the id of the keynote the teacher removed.
 */
data class KeynoteDestroyedEventData(
    val keynoteId: Int
) : CheckableItem() {
    companion object {
        /** Keynote widget event 1001003 (1001002 is created-and-ready). */
        fun isKeynoteDestroyed(widgetEvent: WidgetEvent): Boolean =
            WidgetKeyChecker.isKeynoteKey(widgetEvent.widgetKey) && widgetEvent.widgetEventType == 1001003

        /**
         * keynoteId is a non-null Int, so JSON without it fails in Moshi; JsonUtils logs the
         * failure and gives null.
         */
        fun fromWidgetEvent(widgetEvent: WidgetEvent): KeynoteDestroyedEventData? = runCatching {
            JsonUtils.fromJson(widgetEvent.data.toString(), KeynoteDestroyedEventData::class.java)
        }.getOrNull()
    }
}

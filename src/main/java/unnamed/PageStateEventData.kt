/*
 * isPageStateEvent filters widget events by key and type before parseFromEvent turns the event's
 * data text into this class.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

/**
 * 翻页事件: the keynote widget's new page state (keynote page, whiteboard or photo).
 */
data class PageStateEventData(
    val pageState: PageState?
) : CheckableItem() {
    companion object {
        /** Keynote widget event 1002001 (1001xxx are keynote and 1005xxx whiteboard events). */
        fun isPageStateEvent(widgetEvent: WidgetEvent): Boolean =
            WidgetKeyChecker.isKeynoteKey(widgetEvent.widgetKey) && widgetEvent.widgetEventType == 1002001

        /**
         * Any exception while parsing gives null instead of throwing. pageState itself may also be
         * null.
         */
        fun parseFromEvent(widgetEvent: WidgetEvent): PageStateEventData? = runCatching {
            JsonUtils.fromJson(widgetEvent.data.toString(), PageStateEventData::class.java)
        }.getOrNull()
    }
}

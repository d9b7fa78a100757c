/*
 * The open counterpart of the close event: isOpenUploadEvent recognizes the event, and
 * parseOpenEvent decodes its data JSON into openTime.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

data class PhotographOpenEvent(var openTime: Long) : CheckableItem() {

    companion object {
        fun isOpenUploadEvent(widgetEvent: WidgetEvent): Boolean {
            // Only event type 1000 on an upload widget key counts as an open event.
            return WidgetKeyChecker.isPhotograph(widgetEvent.widgetKey) && widgetEvent.widgetEventType == 1000
        }

        /**
         * Unlike the close event, there is no fallback to the event's base time; a null from
         * JsonUtils is passed through.
         */
        fun parseOpenEvent(widgetEvent: WidgetEvent): PhotographOpenEvent? {
            // The event data is read as JSON, and a null result must be handled.
            return JsonUtils.fromJson(widgetEvent.data.toString(), PhotographOpenEvent::class.java)
        }
    }
}

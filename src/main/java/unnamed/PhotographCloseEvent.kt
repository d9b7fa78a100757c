/*
 * Recognizes the widget event that closes photo upload and decodes it: isCloseEvent checks the
 * widget key and event type, and fromEvent parses the event data as JSON into this class.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

/** The teacher closed photo upload (拍讲): event type 1001 on the upload widget (1000 opens it). */
data class PhotographCloseEvent(var closeTime: Long) : CheckableItem() {

    companion object {
        /**
         * No other field of the event is checked.
         */
        fun isCloseEvent(widgetEvent: WidgetEvent): Boolean =
            WidgetKeyChecker.isPhotograph(widgetEvent.widgetKey) && widgetEvent.widgetEventType == 1001

        /** The event's base time stands for the close time when its data carries none. */
        fun fromEvent(widgetEvent: WidgetEvent): PhotographCloseEvent =
            JsonUtils.fromJson(widgetEvent.data.toString(), PhotographCloseEvent::class.java)
                ?: PhotographCloseEvent(widgetEvent.baseTime)
    }
}

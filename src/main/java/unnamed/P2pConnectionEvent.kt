/*
 * from turns the widget event's data into text and parses it as JSON through JsonUtils. studentId
 * is nullable, so a parsed event may still name no student.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

/**
 * The data of a connect widget event: the student the teacher connects with.
 */
data class P2pConnectionEvent(
    val studentId: Long?
) : BaseData2() {

    companion object {
        /** Null when the event's data does not parse. */
        @JvmStatic
        fun from(widgetEvent: WidgetEvent): P2pConnectionEvent? =
            JsonUtils.fromJson(widgetEvent.data.toString(), P2pConnectionEvent::class.java)
    }
}

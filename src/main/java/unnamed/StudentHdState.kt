/*
 * Widget state read from a widget's JSON data; built with no arguments, it keeps HD off.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetState

/** State of the student HD widget: whether the student's video is shown in HD. */
data class StudentHdState(val isStudentHD: Boolean = false) : BaseData2() {

    companion object {
        /** The widget's JSON data; null when it does not parse. */
        @JvmStatic
        fun parse(widgetState: WidgetState): StudentHdState? =
            JsonUtils.fromJson(widgetState.data.toString(), StudentHdState::class.java)
    }
}

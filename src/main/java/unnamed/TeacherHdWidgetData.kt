/*
 * Wraps the HD flag of a widget state. parse converts the state's data to a string with toString
 * before JsonUtils reads it.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetState

/** The HD video widget's data as the teacher video reads it: whether the teacher's video is HD. */
data class TeacherHdWidgetData(val isTeacherHD: Boolean = false) : BaseData2() {

    companion object {
        /** The widget's JSON data; null when it does not parse. */
        @JvmStatic
        fun parse(widgetState: WidgetState): TeacherHdWidgetData? =
            JsonUtils.fromJson(widgetState.data.toString(), TeacherHdWidgetData::class.java)
    }
}

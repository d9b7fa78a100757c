/*
 * parse turns the widget's data into a string and hands it to JsonUtils; built without arguments,
 * an instance has false flags and -1 ids.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.WidgetState

/**
 * The HD video widget's data: whether HD is on, whether it is the teacher's or a student's video,
 * and whose.
 */
data class HdVideoData(
    val isHD: Boolean = false,
    val isTeacherHD: Boolean = false,
    val isStudentHD: Boolean = false,
    val teacherId: Int = -1,
    val studentId: Int = -1
) : BaseData2() {

    companion object {
        /** The widget's JSON data; null when it does not parse. */
        @JvmStatic
        fun parse(widgetState: WidgetState): HdVideoData? =
            JsonUtils.fromJson(widgetState.data.toString(), HdVideoData::class.java)
    }
}

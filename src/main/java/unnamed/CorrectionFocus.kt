/*
 * Focus modes for a correction result: whole result, essay requirements or the student's main
 * problems, serialized by numeric name.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class CorrectionFocus(private val value: Int, private val desc: String) {

    @Json(name = "0")
    WHOLE(0, "完整批改结果"),

    @Json(name = "1")
    FOCUS_DEMAND(1, "聚焦作文要求"),

    @Json(name = "2")
    FOCUS_QUESTION(2, "聚焦学生主要问题");
}

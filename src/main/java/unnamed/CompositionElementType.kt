/*
 * Enum of element kinds in a composition, where Moshi reads and writes each constant by the string
 * in its @Json annotation; the numeric code and label are kept as private properties.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

/**
 * 作文元素类型
 */
@EnumNumber
enum class CompositionElementType(private val code: Int, private val label: String) {
    @Json(name = "1")
    TEXT(1, "文本"),

    @Json(name = "2")
    IMAGE(2, "图片"),

    @Json(name = "3")
    BUTTON(3, "按钮"),

    @Json(name = "1000")
    COMPOSITION_HOMEWORK_SUBMITTED(1000, "作文作业已提交"),

    @Json(name = "1001")
    COMPOSITION_HOMEWORK_SUBMIT(2000, "提交作业"),

    @Json(name = "1002")
    COMPOSITION_STAGE_INFO(1002, "作文开始对话后的阶段卡片"),
    ;
}

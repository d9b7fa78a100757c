/*
 * Enumerates input sources, each with a numeric code and a Chinese display label, where each
 * constant's @Json name is its code written as a string.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class InputType(private val code: Int, private val label: String) {
    @Json(name = "1") TEXT(1, "文本"),
    @Json(name = "2") AUDIO(2, "语音"),
    @Json(name = "3") IMAGE(3, "图片"),
    @Json(name = "4") AI(4, "大模型"),
    @Json(name = "5") SERVER(5, "服务端"),
    @Json(name = "6") SHORTCUT(6, "快捷输入"),
    ;
}

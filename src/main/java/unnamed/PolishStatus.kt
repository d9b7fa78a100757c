/*
 * Maps status codes 0 to 3 to enum constants; each constant's Moshi @Json name is its code as
 * text, and desc stays private.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

/**
 *
 * 生成状态
 * 0 还未生成，
 * 1 生成成功
 * 2 跑题，没有生成
 * 3 缺文缺乏，没有生成
 */

@EnumNumber
enum class PolishStatus(val code: Int, private val desc: String) {
    @Json(name = "0")
    NOT_READY(0, "未生成"),

    @Json(name = "1")
    READY(1, "已生成"),

    @Json(name = "2")
    OFF_TOPIC(2, "跑题没有生成"),

    @Json(name = "3")
    READEFORMED_ARTICLEDY(3, "残文没有生成");
}

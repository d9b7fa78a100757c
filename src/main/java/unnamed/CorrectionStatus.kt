package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

/**
 * EnumNumber makes EnumNumberAdapterFactory pick the numeric adapter for this enum; the Json names
 * match each numeric value.
 */
@EnumNumber
enum class CorrectionStatus(
        private val value: Int,
        private val desc: String,
) {
    // 批改中
    @Json(name = "0")
    ING(0, "批改中"),

    // 失败
    @Json(name = "1")
    FAIL(1, "失败"),

    // 可以展示部分结果
    @Json(name = "2")
    DISPLAYABLE(2, "可以展示部分结果"),

    // 批改结束
    @Json(name = "3")
    DONE(3, "批改结束")
}

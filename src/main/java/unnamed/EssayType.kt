/*
 * Distinguishes full essays from fragment essays; isFragment is true only for FRAGMENT, and the
 * Json names match the private codes.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

/**
 * 题目类型：完整作文、片段作文
 */
@EnumNumber
enum class EssayType constructor(
        private val code: Int,
        val desc: String
) {
    @Json(name = "1")
    FULL(1, "完整作文"),

    @Json(name = "2")
    FRAGMENT(2, "片段作文");

    val isFragment: Boolean
        get() = this == FRAGMENT
}

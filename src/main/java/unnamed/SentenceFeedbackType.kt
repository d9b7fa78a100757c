/*
 * Lists four sentence feedback kinds, each with a numeric code and a description. Moshi writes
 * each one as its code in string form, e.g. REVISE_EXAMPLE as "5".
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class SentenceFeedbackType(private val value: Int, private val desc: String) {
    @Json(name = "1")
    GOOD(1, "好句"),

    @Json(name = "2")
    BAD(2, "坏句"),

    @Json(name = "4")
    MARGINALIA(4, "旁批"),

    @Json(name = "5")
    REVISE_EXAMPLE(5, "修改示例")
}

/*
 * Note kinds as numbers in JSON. The @Json names let Moshi match the serialized numbers, and code
 * holds the same number as an Int.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

/**
 * Kind of a marginal note on a corrected essay; the codes follow SentenceFeedbackType, with 3 the wrong character.
 */
@EnumNumber
enum class SentenceType(val code: Int) {
    @Json(name = "1")
    GOOD(1),

    @Json(name = "2")
    BAD(2),

    @Json(name = "3")
    WRONG_CHARACTER(3),

    @Json(name = "4")
    MARGINALIA(4),

    @Json(name = "5")
    REVISE_EXAMPLE(5)
}

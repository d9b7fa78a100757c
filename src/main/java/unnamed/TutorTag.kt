/*
 * The Json names map the serialized codes "0" and "1" onto the two constants, and each code
 * mirrors that number.
 */
package unnamed

import com.bramenia.android.metis.data.common.adapter.EnumNumber
import com.squareup.moshi.Json

/** Whether the student has finished the AI tutoring of a homework (the row's chat icon shows it selected). */
@EnumNumber
enum class TutorTag(val code: Int) {
    @Json(name = "0")
    NOT_TUTORED(0),
    @Json(name = "1")
    TUTORED(1),
}

/*
 * Practice kind with a numeric code and a label; Moshi maps SELF and HOMEWORK to the JSON names
 * "0" and "1", matching their codes.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class PracticeType(
    private val code: Int,
    private val label: String
) {

    @Json(name = "0")
    SELF(0, "自主练习"),
    @Json(name = "1")
    HOMEWORK(1, "作业");

}

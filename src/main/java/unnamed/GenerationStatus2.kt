/*
 * Two-state generation status. The @Json names map the JSON values "0" and "1" to NOT_READY and
 * READY.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class GenerationStatus2(private val code: Int, private val desc: String) {
    @Json(name = "0")
    NOT_READY(0, "未生成"),

    @Json(name = "1")
    READY(1, "已生成"),

}

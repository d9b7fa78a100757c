/*
 * Maps the numeric JSON values 0 and 1 to not-ready and ready generation states.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

/**
 * enum of generationStatus
 */
@EnumNumber
enum class GenerationStatus(private val code: Int, private val desc: String) {
    @Json(name = "0")
    NOT_READY(0, "未生成"),

    @Json(name = "1")
    READY(1, "已生成");
}

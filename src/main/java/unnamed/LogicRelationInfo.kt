/*
 * Enum of logic relations that Moshi reads and writes as the strings 1 to 3, matching each
 * constant's code.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class LogicRelationInfo(private val code: Int, val label: String) {
    // 1递进关系、2并列关系、3对比关系
    @Json(name = "1")
    PROGRESSIVE(1, "递进关系"),

    @Json(name = "2")
    JUXTAPOSITION(2, "并列关系"),

    @Json(name = "3")
    CONTRADISTINCTION(3, "对比关系")
}

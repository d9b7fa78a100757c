/*
 * Five writing-score modes that Moshi reads and writes under the string names "0" to "4", equal to
 * each code; isIncluded matches only INCLUDED, isIncludedOrIndependent also INCLUDED_INDEPENDENT.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class WritingScoreMode(private val code: Int, private val desc: String) {
    @Json(name = "0")
    DEFAULT(0, "默认，不展示选项"),

    @Json(name = "1")
    SEPARATED(1, "作文总分=作文分+书写分"),

    @Json(name = "2")
    INCLUDED(2, "作文总分包括书写分"),

    @Json(name = "3")
    NOT_COUNTED(3, "不统计书写分"),

    @Json(name = "4")
    INCLUDED_INDEPENDENT(4, "作文总分包括书写分，书写分独立");

    fun isIncluded(): Boolean = this == INCLUDED
    fun isIncludedOrIndependent(): Boolean = this == INCLUDED || this == INCLUDED_INDEPENDENT
}

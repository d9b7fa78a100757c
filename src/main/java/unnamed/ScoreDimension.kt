/*
 * Scoring dimensions for three kinds of composition, each with a numeric code, a Chinese
 * description and a maximum score. Every @Json name repeats the value as a string, so Moshi maps
 * JSON codes to constants. Maximum scores add up to 40 for the six general dimensions
 * (2+4+12+6+8+8), 40 for the six argumentative ones, and 70 for unit writing.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class ScoreDimension(val value: Int, private val desc: String, private val totalScore: Int) {
    @Json(name = "1") EXAMINATION(1, "审题准确", 2),
    @Json(name = "2") CENTRAL_IDEA(2, "中心明确", 4),
    @Json(name = "3") CONTENT(3, "内容具体", 12),
    @Json(name = "4") STRUCTURE(4, "结构合理", 6),
    @Json(name = "5") ARTISTIC_IMAGE(5, "描写生动", 8),
    @Json(name = "6") LANGUAGE(6, "语言通顺", 8),

    // 议论文
    @Json(name = "21") ARGUMENTATIVE_EXAMINATION(21, "审题准确", 2),
    @Json(name = "22") ARGUMENTATIVE_CENTRAL_ARGUMENT(22, "中心论点明确", 4),
    @Json(name = "23") ARGUMENTATIVE_SUPPORTING_IDEAS(23, "分论点清晰", 4),
    @Json(name = "24") ARGUMENTATIVE_GROUNDS_OF_ARGUMENT(24, "论据充分", 10),
    @Json(name = "25") ARGUMENTATIVE_ARGUMENT_PROCESS(25, "论证严谨", 12),
    @Json(name = "26") ARGUMENTATIVE_LANGUAGE(26, "语言通顺", 8),

    // 单元写作
    @Json(name = "31") UNIT_COMPOSITION_EXAMINATION(31, "审题", 2),
    @Json(name = "32") UNIT_COMPOSITION_CENTRAL_IDEA(32, "中心", 4),
    @Json(name = "33") UNIT_COMPOSITION_CONTENT(33, "内容", 12),
    @Json(name = "34") UNIT_COMPOSITION_STRUCTURE(34, "结构", 6),
    @Json(name = "35") UNIT_COMPOSITION_ARTISTIC_IMAGE(35, "描写", 8),
    @Json(name = "36") UNIT_COMPOSITION_LANGUAGE(36, "语言", 8),
    /**
     * Common demands carry 30 of the 70 unit-writing points, and the specific-demand summary below
     * carries none.
     */
    @Json(name = "37") UNIT_COMPOSITION_COMMON_DEMAND(37, "通用要求", 30),
    @Json(name = "38") UNIT_COMPOSITION_SPECIFIC_DEMAND(38, "具体要求总评", 0);

    companion object
}

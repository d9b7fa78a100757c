/*
 * Education levels that Moshi reads and writes as the strings "1" to "8". Each constant's JSON
 * name matches its id, and each constant carries a display label.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class EducationStage(private val id: Int, private val desc: String) {
    @Json(name = "1")
    PRIMARY_SCHOOL(1, "小学"),

    @Json(name = "2")
    JUNIOR_HIGH(2, "初中"),

    @Json(name = "3")
    SENIOR_HIGH(3, "高中"),

    @Json(name = "4")
    UNIVERSITY(4, "大学"),

    @Json(name = "5")
    ON_JOB(5, "在职"),

    @Json(name = "6")
    PRE_SCHOOL(6, "幼儿园"),

    @Json(name = "7")
    JUNIOR_TECH(7, "中职"),

    @Json(name = "8")
    SENIOR_TECH(8, "高职"),
}

/*
 * Status codes of a student's homework; each constant carries its wire number and a display
 * description.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

/**
 * Each constant is serialized by the number in its Json name, which matches its code, so renaming
 * a constant does not change the wire format.
 */
@EnumNumber
enum class StudentHomeworkStatus(val code: Int, val desc: String) {
    /**
     * Keep each Json name equal to the code: a wire value of 7 reads as CORRECT_DONE, whose code
     * is also 7.
     */
    @Json(name = "0")
    UNKNOWN(0, "未知"),
    @Json(name = "1")
    NOT_START(1, "未开始"),
    @Json(name = "2")
    TUTORING(2, "辅导中"),
    @Json(name = "3")
    TUTORED(3, "辅导完成"),
    @Json(name = "4")
    SUBMITTED(4, "已提交"),
    @Json(name = "5")
    CORRECTING(5, "批改中"),
    @Json(name = "6")
    CORRECT_FAIL(6, "批改失败"),
    @Json(name = "7")
    CORRECT_DONE(7, "批改完成"),
    @Json(name = "8")
    CORRECT_CONFIRMED(8, "批改结果已确认"),
    @Json(name = "9")
    REPULSED(9, "被退回"),
    /**
     * Codes 10 and 11 come after 9 even though they describe states before submission.
     */
    @Json(name = "10")
    TO_BE_ASSOCIATE(10, "待关联作文页"),
    @Json(name = "11")
    TO_BE_ASSOCIATE_STUDENT(11, "待关联学生"),
}

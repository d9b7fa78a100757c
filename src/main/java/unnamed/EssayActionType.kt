/*
 * Enumerates essay tutoring actions, each with a numeric code and a Chinese label. Each @Json name
 * spells the constant's code as a string, and Moshi reads and writes that name as the JSON value.
 * Codes 1–12 are general actions, 21–29 argumentative essays and 30–32 elementary ones; no
 * constant uses 13–20.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class EssayActionType(
        private val code: Int,
        private val label: String
) {

    @Json(name = "1")
    SUMMARY_BRAINSTORM(1, "查看总结-头脑风暴"),

    @Json(name = "2")
    OUTLINE_TUTOR(2, "快捷输入-辅导提纲"),

    @Json(name = "3")
    OUTLINE_SELF(3, "快捷输入-自己写提纲"),

    @Json(name = "4")
    ARTICLE_TUTOR(4, "快捷输入-指导行文"),

    @Json(name = "5")
    ARTICLE_SELF(5, "快捷输入-自己行文"),

    @Json(name = "6")
    ARTICLE_SUBMIT(6, "拍照上传作文"),

    @Json(name = "7")
    KEYPOINT(7, "查看知识点"),

    @Json(name = "8")
    SUMMARY_OUTLINE(8, "查看总结-提纲"),

    @Json(name = "9")
    SUMMARY_ARTICLE(9, "查看总结-行文"),

    @Json(name = "10")
    SUBMIT_HOMEWORK(10, "作业提交作文"),

    @Json(name = "11")
    RESUBMIT_HOMEWORK(11, "作业重新提交作业"),

    @Json(name = "12")
    GET_CORRECT(12, "查看批改结果"),

    /**
     * 议论文
     */
    @Json(name = "21")
    ARGUMENTATIVE_DEFINE_TOPIC_TUTOR(21, "快捷输入-辅导中心论点"),

    @Json(name = "22")
    ARGUMENTATIVE_DEFINE_TOPIC_SELF(22, "快捷输入-自己写中心论点"),

    @Json(name = "23")
    ARGUMENTATIVE_LOGIC_MATRIX_TUTOR(23, "快捷输入-辅导分论点"),

    @Json(name = "24")
    ARGUMENTATIVE_LOGIC_MATRIX_SELF(24, "快捷输入-自己写分论点"),

    @Json(name = "25")
    ARGUMENTATIVE_ARTICLE_TUTOR(25, "快捷输入-辅导行文"),

    @Json(name = "26")
    ARGUMENTATIVE_ARTICLE_SELF(26, "快捷输入-自己写行文"),

    @Json(name = "27")
    ARGUMENTATIVE_SUMMARY_DEFINE_TOPIC(27, "查看总结-中心论点"),

    @Json(name = "28")
    ARGUMENTATIVE_SUMMARY_LOGIC_MATRIX(28, "查看总结-分论点"),

    @Json(name = "29")
    ARGUMENTATIVE_SUMMARY_ARTICLE(29, "查看总结-行文"),

    /**
     * 小学
     */
    @Json(name = "30")
    ELEMENTARY_SUMMARY_BRAINSTORM(30, "查看总结-头脑风暴"),

    /**
     * Labels are not unique: 9, 29 and 31 share one label, and 1 and 30 share another.
     */
    @Json(name = "31")
    ELEMENTARY_SUMMARY_ARTICLE(31, "查看总结-行文"),

    @Json(name = "32")
    ELEMENTARY_SUMMARY_SELECT_MATERIAL(32, "查看总结-选材");
}

/*
 * Enumerates the stages of essay tasks, each with a numeric code and a display label, and
 * serializes each stage through Moshi by its code as text. The codes fall into bands: 1–8, 21–27,
 * 31–33, 41–42, 51–56 and 61–67, and each band's constant names share a prefix. The label is
 * private and is read only through taskName.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class EssayTaskType constructor(
        val code: Int,
        private val label: String
) {

    @Json(name = "1")
    QUESTION(1, "作文题目"),

    @Json(name = "2")
    BRAINSTORM(2, "头脑风暴"),

    @Json(name = "3")
    OUTLINE(3, "作文提纲"),

    @Json(name = "4")
    OUTLINE_SELF(4, "作文提纲-自己写"),

    @Json(name = "5")
    ARTICLE(5, "作文行文"),

    @Json(name = "6")
    ARTICLE_SELF(6, "作文行文-自己写"),

    @Json(name = "7")
    CORRECT(7, "批改"),

    @Json(name = "8")
    DONE(8, "批改结束"),

    /**
     * Labels repeat across bands (this one matches QUESTION's), so taskName cannot tell constants
     * apart; compare code or the constant itself instead.
     */
    @Json(name = "21")
    ARGUMENTATIVE_QUESTION(21, "作文题目"),

    @Json(name = "22")
    ARGUMENTATIVE_DEFINE_TOPIC(22, "审题定论点"),

    @Json(name = "23")
    ARGUMENTATIVE_DEFINE_TOPIC_SELF(23, "审题定论点-自己写"),

    @Json(name = "24")
    ARGUMENTATIVE_LOGIC_MATRIX(24, "理逻辑举证"),

    @Json(name = "25")
    ARGUMENTATIVE_LOGIC_MATRIX_SELF(25, "理逻辑举证-自己写"),

    @Json(name = "26")
    ARGUMENTATIVE_ARTICLE(26, "析论据行文"),

    @Json(name = "27")
    ARGUMENTATIVE_ARTICLE_SELF(27, "析论据行文-自己写"),

    @Json(name = "31")
    ELEMENTARY_QUESTION(31, "作文题目"),

    @Json(name = "32")
    ELEMENTARY_BRAINSTORM(32, "头脑风暴"),

    @Json(name = "33")
    ELEMENTARY_ARTICLE(33, "作文行文"),

    @Json(name = "41")
    UNIT_COMPOSITION_ESSAY_SELECTION(41, "作文选材"),


    @Json(name = "42")
    UNIT_COMPOSITION_ARTICLE(42, "作文行文"),

    @Json(name = "51")
    SENIOR_NARRATIVE_QUESTION(51, "作文题目"),

    @Json(name = "52")
    SENIOR_NARRATIVE_BRAINSTORM(52, "头脑风暴"),

    @Json(name = "53")
    SENIOR_NARRATIVE_OUTLINE(53, "作文提纲"),

    @Json(name = "54")
    SENIOR_NARRATIVE_OUTLINE_SELF(54, "作文提纲-自己写"),

    @Json(name = "55")
    SENIOR_NARRATIVE_ARTICLE(55, "作文行文"),

    @Json(name = "56")
    SENIOR_NARRATIVE_ARTICLE_SELF(56, "作文行文-自己写"),

    @Json(name = "61")
    SENIOR_ARGUMENTATIVE_QUESTION(61, "作文题目"),

    @Json(name = "62")
    SENIOR_ARGUMENTATIVE_DEFINE_TOPIC(62, "审题定论点"),

    @Json(name = "63")
    SENIOR_ARGUMENTATIVE_DEFINE_TOPIC_SELF(63, "审题定论点-自己写"),

    @Json(name = "64")
    SENIOR_ARGUMENTATIVE_LOGIC_MATRIX(64, "理逻辑举证"),

    @Json(name = "65")
    SENIOR_ARGUMENTATIVE_LOGIC_MATRIX_SELF(65, "理逻辑举证-自己写"),

    @Json(name = "66")
    SENIOR_ARGUMENTATIVE_ARTICLE(66, "析论据行文"),

    @Json(name = "67")
    SENIOR_ARGUMENTATIVE_ARTICLE_SELF(67, "析论据行文-自己写");

    /** The stage's name, e.g. the heading of its part in the chat transcript. */
    val taskName: String get() = label
}

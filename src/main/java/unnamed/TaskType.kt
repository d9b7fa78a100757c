/*
 * Lists task types, each with an integer value; the argumentative, elementary and unit-composition
 * families use the 20s, 30s and 40s, and UNKNOWN carries -1.
 */
package unnamed

enum class TaskType constructor(private val value: Int) {

    QUESTION(1),
    BRAINSTORM(2),
    OUTLINE(3),
    ARTICLE(4),
    /** 改错  */
    CORRECT(5),
    DONE(6),
    /** 议论文题目计划  */
    ARG_QUESTION(21),
    /** 议论文立意定位 */
    ARG_DEFINE_TOPIC(22),
    /** 议论文议论方法 */
    ARG_LOGIC_MATRIX(23),
    /** 议论文写作 */
    ARG_ARTICLE(24),
    /** 小学作文题目计划  */
    ELEMENTARY_QUESTION(31),
    /** 小学作文审题立意 */
    ELEMENTARY_BRAINSTORM(32),
    /** 小学作文 */
    ELEMENTARY_ARTICLE(33),
    /** 命题选择  */
    UNIT_COMPOSITION_ESSAY_SELECTION(41),
    /** 命题写作 */
    UNIT_COMPOSITION_ARTICLE(42),
    UNKNOWN(-1);

}

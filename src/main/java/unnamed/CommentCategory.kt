/*
 * Enumerates the comment categories, each pairing a numeric code from 1 to 9, in declaration
 * order, with a private description.
 */
package unnamed

enum class CommentCategory(val code: Int, private val desc: String) {
    MARGINALIA(1, "好句病句旁批"),
    DIMENSION_COMMENTS(2, "精批细改评价-非小学单元作文"),
    UNIT_COMMENTS(3, "精批细改评价-小学单元作文"),
    HIGHLIGHT(4, "亮点"),
    IMPROVEMENT(5, "阶段性发展建议"),
    SPECIAL_DEMAND_COMMENT(6, "编辑特殊文体评价要求"),
    REVISED_ARRANGE_COMMENT(7, "编辑修改精析评价"),
    WRITING_GUIDANCE_COMMENT(8, "编辑学法指导评价"),
    EDIT_POLLS_RESULT(9, "编辑润色结果");
}

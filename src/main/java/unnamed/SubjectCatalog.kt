/*
 * A fixed list of 20 subjects, a separate no-subject entry and a formatter that turns selected ids
 * into display text.
 */
package unnamed

import com.bramenia.tutor.model.common.Subject

/** 全量科目目录 */
object SubjectCatalog {
    val subjects: List<Subject> = listOf(
        Subject(1L, "语文"),
        Subject(2L, "数学"),
        Subject(3L, "英语"),
        Subject(4L, "物理"),
        Subject(5L, "化学"),
        Subject(6L, "生物"),
        Subject(7L, "政治"),
        Subject(8L, "历史"),
        Subject(9L, "地理"),
        Subject(10L, "道德与法治"),
        Subject(11L, "体育"),
        Subject(12L, "音乐"),
        Subject(13L, "美术"),
        Subject(14L, "艺术"),
        Subject(15L, "科学"),
        Subject(16L, "综合实践"),
        Subject(17L, "信息技术"),
        Subject(18L, "劳动"),
        Subject(19L, "书法"),
        Subject(99001L, "其他"),
    )

    /** 无科目；不参与组建 subjects 列表 */
    val unknownSubject: Subject = Subject(99999L, "无科目")

    /**
     * 选中科目的展示文本：
     * - 全选：全部科目
     * - 其他：以顿号连接选中的科目名
     * 无科目使用 id=99999 参与拼接展示
     */
    fun formatSelectedSubjects(selectedIds: List<Long>): String {
        // All-selected is decided by count alone, so any 20 ids give 全部科目; otherwise names follow
        // catalog order rather than selection order, e.g. [3, 1] gives 语文、英语, unmatched ids are
        // dropped, and 99999 adds 无科目.
        return if (selectedIds.size == subjects.size) {
            "全部科目"
        } else {
            (subjects + unknownSubject)
                .filter { selectedIds.contains(it.id) }
                .joinToString("、") { it.name }
        }
    }
}

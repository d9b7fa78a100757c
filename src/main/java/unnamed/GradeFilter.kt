/*
 * Holds the fixed grades in primary (ids 1–6), junior (7–9) and senior (10–12) groups, and builds
 * a preview label for a selection of grade ids. formatGradeLabel returns the all-grades label for
 * a null, empty or full-size selection. Otherwise labelsFor turns each group into one of two
 * things: the group-wide label, when every id of that group is selected, or the names of the
 * selected grades in the group's own order. The three results are then joined with "、".
 */
package unnamed

object GradeFilter {
    private val PRIMARY_GRADES = listOf(
        Grade(
            id = 1,
            name = "一年级"
        ),
        Grade(
            id = 2,
            name = "二年级"
        ),
        Grade(
            id = 3,
            name = "三年级"
        ),
        Grade(
            id = 4,
            name = "四年级"
        ),
        Grade(
            id = 5,
            name = "五年级"
        ),
        Grade(
            id = 6,
            name = "六年级"
        )
    )
    private val JUNIOR_GRADES = listOf(
        Grade(
            id = 7,
            name = "七年级"
        ),
        Grade(
            id = 8,
            name = "八年级"
        ),
        Grade(
            id = 9,
            name = "九年级"
        )
    )
    private val SENIOR_GRADES = listOf(
        Grade(
            id = 10,
            name = "高一"
        ),
        Grade(
            id = 11,
            name = "高二"
        ),
        Grade(
            id = 12,
            name = "高三"
        )
    )

    /**
     * Concatenated in primary, junior, senior order; its size of 12 is what formatGradeLabel
     * compares the selection's size against.
     */
    val ALL_GRADES = PRIMARY_GRADES + JUNIOR_GRADES + SENIOR_GRADES

    val seniorGrades: List<Grade>
        get() = SENIOR_GRADES

    val juniorGrades: List<Grade>
        get() = JUNIOR_GRADES

    val primaryGrades: List<Grade>
        get() = PRIMARY_GRADES

    /**
     * 获取年级显示名字
     *
     * - 全部: 全部年级(Default)
     * - 选择（多个）: 小学-全部年级、七年级、高一
     * @param selected 当前选择的gradeList
     * @return 预览文字
     */
    fun formatGradeLabel(selected: List<Long>?): String {
        var gradeLabel = "全部年级"
        if (selected != null && selected.isNotEmpty()) {
            // Only the count is compared, not the ids, so any selection with 12 entries keeps the
            // all-grades label.
            if (selected.size != ALL_GRADES.size) {
                // For ids 1 to 6 plus 7 and 10, the primary part becomes its group label, and the
                // junior and senior parts give one grade name each.
                gradeLabel = (
                    labelsFor(
                        selected,
                        PRIMARY_GRADES,
                        "小学-全部年级"
                    ) +
                    labelsFor(
                        selected,
                        JUNIOR_GRADES,
                        "初中-全部年级"
                    ) +
                    labelsFor(
                        selected,
                        SENIOR_GRADES,
                        "高中-全部年级"
                    )
                ).joinToString("、")
            }
        }
        return gradeLabel
    }

    private fun labelsFor(
        selected: List<Long>, grades: List<Grade>, group: String
    ): List<String> = if (selected.containsAll(grades.map { it.id })) {
        listOf(group)
    } else {
        grades.filter { it.id in selected }
            .map { it.name }
    }
}

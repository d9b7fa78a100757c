/*
 * Maps a teacher's list of education stages to a TeachPhaseIdentity, then builds the ordered list
 * of feature entries shown for that identity. Callers pass the identity returned by
 * resolveIdentity into resolvePhases, together with the same stage list. The stage list decides
 * which stage's correction and composition-chat pair is added. The private extension helpers each
 * append exactly two entries to the list being built.
 */
package unnamed

/**
 * 教学阶段身份解析器
 *
 * 根据教师教授的学段列表确定当前教学阶段身份类型,并按身份为教师添加对应的
 * 批改阶段功能入口。
 */
object CorrectionPhaseResolver {
    /**
     * 解析教学阶段身份类型
     *
     * @param teacherPhaseList 当前教师教授的学段列表
     * @return [TeachPhaseIdentity] 学段身份类型
     */
    fun resolveIdentity(teacherPhaseList: List<EducationStage>?): TeachPhaseIdentity {
        // The checks run in order. A null or empty list gives EMPTY_SCHOOL, and exactly
        // [PRIMARY_SCHOOL] gives PRIMARY_SCHOOL. Any other list with two or more items gives
        // MULTI_SCHOOL, even [PRIMARY_SCHOOL, PRIMARY_SCHOOL]. A single non-primary stage, such as
        // [JUNIOR_HIGH], gives OTHER_SCHOOL.
        return when {
            teacherPhaseList.isNullOrEmpty() -> TeachPhaseIdentity.EMPTY_SCHOOL
            teacherPhaseList.containsOnly(EducationStage.PRIMARY_SCHOOL) -> TeachPhaseIdentity.PRIMARY_SCHOOL
            teacherPhaseList.size > 1 -> TeachPhaseIdentity.MULTI_SCHOOL
            else -> TeachPhaseIdentity.OTHER_SCHOOL
        }
    }

    /**
     * 根据教学阶段身份和开关配置,构建教师对应阶段的功能入口列表
     *
     * @param identity 教学阶段身份类型
     * @param isShowDownLoadPaper 是否展示下载试卷功能
     * @param teacherPhaseList 教师教授的学段列表(多学段时需要判断)
     * @return 教师功能入口数据列表
     */
    fun resolvePhases(
        identity: TeachPhaseIdentity,
        isShowDownLoadPaper: String?,
        teacherPhaseList: List<EducationStage>?
    ): List<ThothFeatureItemData> {
        // The entries are always ordered the same way: MY_STUDENT first, then DOWNLOAD_PAPER if it
        // is enabled, then the stage pairs.
        val phases = buildList<ThothFeatureItemData> {
            // 我的学生
            add(ThothFeatureItemData(identity, PaperActionType.MY_STUDENT))

            // 下载试卷(条件展示)
            if (isShowDownLoadPaper?.toBooleanStrictOrNull() == true) {
                // toBooleanStrictOrNull accepts only the exact lowercase "true", so "TRUE", "1" or
                // null leave this entry out.
                add(ThothFeatureItemData(identity, PaperActionType.DOWNLOAD_PAPER))
            }

            when (identity) {
                TeachPhaseIdentity.PRIMARY_SCHOOL -> {
                    addPrimaryPhases(identity)
                }

                TeachPhaseIdentity.OTHER_SCHOOL -> {
                    // OTHER_SCHOOL means one non-primary stage. SENIOR_HIGH gets the senior pair,
                    // and any other stage, including a null list, falls back to the junior pair.
                    if (teacherPhaseList?.contains(EducationStage.SENIOR_HIGH) != true) {
                        addJuniorPhases(identity)
                    } else {
                        addSeniorPhases(identity)
                    }
                }

                TeachPhaseIdentity.EMPTY_SCHOOL -> {
                    addJuniorPhases(identity)
                }

                // 多学段及其他身份:按学段列表逐一添加
                else -> {
                    // The pairs are added in a fixed order, primary then junior then senior,
                    // whatever the list order. For example, MULTI_SCHOOL with [SENIOR_HIGH,
                    // PRIMARY_SCHOOL] yields MY_STUDENT, the primary pair, then the senior pair.
                    if (teacherPhaseList?.contains(EducationStage.PRIMARY_SCHOOL) == true) {
                        addPrimaryPhases(identity)
                    }
                    if (teacherPhaseList?.contains(EducationStage.JUNIOR_HIGH) == true) {
                        addJuniorPhases(identity)
                    }
                    if (teacherPhaseList?.contains(EducationStage.SENIOR_HIGH) == true) {
                        addSeniorPhases(identity)
                    }
                }
            }
        }
        return phases
    }

    /**
     * 添加初中阶段批改功能
     */
    private fun MutableList<ThothFeatureItemData>.addJuniorPhases(phaseIdentity: TeachPhaseIdentity) {
        add(ThothFeatureItemData(phaseIdentity, PaperActionType.MIDDLE_PHASE_CORRECT))
        add(ThothFeatureItemData(phaseIdentity, PaperActionType.MIDDLE_PHASE_COMPOSITION_CHAT))
    }

    /**
     * 添加小学阶段批改功能
     */
    private fun MutableList<ThothFeatureItemData>.addPrimaryPhases(phaseIdentity: TeachPhaseIdentity) {
        add(ThothFeatureItemData(phaseIdentity, PaperActionType.PRIMARY_PHASE_CORRECT))
        add(ThothFeatureItemData(phaseIdentity, PaperActionType.PRIMARY_PHASE_COMPOSITION_CHAT))
    }

    /**
     * 添加高中阶段批改功能
     */
    private fun MutableList<ThothFeatureItemData>.addSeniorPhases(phaseIdentity: TeachPhaseIdentity) {
        add(ThothFeatureItemData(phaseIdentity, PaperActionType.SENIOR_PHASE_CORRECT))
        add(ThothFeatureItemData(phaseIdentity, PaperActionType.SENIOR_PHASE_COMPOSITION_CHAT))
    }

    /**
     * 判断列表中是否只包含指定学段
     */
    private fun <T> List<T>.containsOnly(element: T): Boolean {
        // Both parts must hold: exactly one item, and that item equals element.
        return size == 1 && contains(element)
    }
}

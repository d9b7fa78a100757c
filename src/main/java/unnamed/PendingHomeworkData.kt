/*
 * Builds a summary of a homework record's outstanding work: which kind of pending item takes
 * priority, how many there are, and which homework and arrange to open. The instance methods map
 * that state to a color, an icon and a review-screen position. fromData routes null records to
 * createFromData, revised records to fromRevisedHomework and all others to fromHomework. Both
 * build paths share buildFromHomework, which totals per-homework stats with countPending, picks
 * one state in resolveStateAndCount, then finds the first matching homework id and the merged
 * arrange that contains it.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewActivity
import kotlin.Triple

/**
 * One display row per record; homeworkId and arrangeId are empty strings when built from a null
 * record, and revisedVersion is null unless a containing arrange was found.
 */
data class PendingHomeworkData(
    val correctHomeworkState: AssociationState,
    val homeworkId: String,
    val arrangeId: String,
    val title: String,
    val pendingCount: Int,
    val pendingStateText: String,
    val revisedVersion: String?,
) : CheckableItem() {
    @ColorRes
    fun getColorRes(): Int =
        when (correctHomeworkState) {
            // NeedAssociation and Error share the danger color; PendingConfirmed, Other and Empty
            // all fall to the primary color.
            AssociationState.NeedAssociation, AssociationState.Error -> ColorResources.metis_thoth_danger1
            else -> ColorResources.metis_thoth_theme_primary1
        }

    @DrawableRes
    fun getIconRes(): Int =
        when (correctHomeworkState) {
            AssociationState.NeedAssociation, AssociationState.Error -> DrawableResIds.metis_icon_tea_correct_error_count_arrow
            else -> DrawableResIds.metis_icon_tea_correct_pending_count_arrow
        }

    /**
     * Error has no position and yields null, so callers must handle null even when pendingCount is
     * above zero.
     */
    fun getIntentPosition(): TeacherCompositionCorrectionReviewActivity.IntentPosition? =
        when (correctHomeworkState) {
            AssociationState.PendingConfirmed -> TeacherCompositionCorrectionReviewActivity.FirstUnConfirmed
            AssociationState.NeedAssociation -> TeacherCompositionCorrectionReviewActivity.FirstUnAssociated
            else -> null
        }

    companion object {
        /**
         * These three texts are the third element of the Triple from resolveStateAndCount and end
         * up as pendingStateText.
         */
        private const val ASSOCIATION_TEXT = "份待关联学生"
        private const val ERROR_TEXT = "份异常待处理"
        private const val CONFIRM_TEXT = "份批改待确认"

        fun fromData(data: HomeworkRecord?): PendingHomeworkData {
            if (data == null) {
                return createFromData(data)
            }
            // haveRevised decides the branch, but the revised branch can still fall back to the
            // original homework list when the revisions have nothing pending.
            return if (data.haveRevised()) {
                fromRevisedHomework(data)
            } else {
                fromHomework(data)
            }
        }

        fun fromHomeworkOrNull(data: HomeworkRecord): PendingHomeworkData? {
            // Unlike fromHomework, this returns null for an empty list so that fromRevisedHomework
            // can chain its own fallback with the elvis operator.
            if (data.homework.isNullOrEmpty()) {
                return null
            }
            return buildFromHomework(data.homework!!, data)
        }

        fun fromHomework(data: HomeworkRecord): PendingHomeworkData {
            if (data.homework.isNullOrEmpty()) {
                return createFromData(data)
            }
            return buildFromHomework(data.homework!!, data)
        }

        fun fromRevisedHomework(data: HomeworkRecord): PendingHomeworkData {
            val revisedHomework = data.getRevisedHomework()
            // An empty revised list skips the original homework entirely and returns the
            // record-level default.
            if (revisedHomework.isEmpty()) {
                return createFromData(data)
            }
            var pendingHomework = buildFromHomework(revisedHomework, data)
            // 修订作业没有待处理项时，改用原作业计算；原作业也没有则按空数据处理
            if (isUnresolvedState(pendingHomework.correctHomeworkState)) {
                // fromHomeworkOrNull is null only when data.homework is empty, so the
                // createFromData fallback here always yields the Empty state.
                pendingHomework = fromHomeworkOrNull(data) ?: createFromData(data)
            }
            return pendingHomework
        }

        fun createFromData(data: HomeworkRecord?): PendingHomeworkData {
            // Empty means there is no homework list or no record; Other means a list exists but
            // this path did not compute counts from it.
            val homeworkState = if (data?.homework.isNullOrEmpty()) {
                AssociationState.Empty
            } else {
                AssociationState.Other
            }
            return PendingHomeworkData(
                homeworkState,
                data?.id ?: "",
                data?.id ?: "",
                data?.title ?: "",
                0,
                "",
                null
            )
        }

        /** 状态为 Other 或 Empty，即没有待处理的作业 */
        fun isUnresolvedState(state: AssociationState): Boolean {
            return listOf(AssociationState.Other, AssociationState.Empty).contains(state)
        }

        fun buildFromHomework(
            homeworkList: List<HomeworkStats>,
            data: HomeworkRecord
        ): PendingHomeworkData {
            // For example, totals of errorSize 0, needAssociationSt 3 and
            // correctPendingConfirmedCount 5 give (NeedAssociation, 3, ASSOCIATION_TEXT). The 5
            // confirmations are dropped because only the highest-priority state is reported.
            val (homeworkState, pendingCount, pendingStateText) = resolveStateAndCount(
                countPending(
                    homeworkList
                )
            )
            // The state from the line above decides which counter the id search tests, so the id
            // always belongs to a homework that contributed to the reported count.
            val matchedId = findFirstMatchingId(homeworkList, homeworkState, data.id)
            val mergedArranges = data.mergeRevisedAndOriginRevisedArranges()
            // For the Other state the search key is the record id, not a homework id.
            val arrange = findArrangeContaining(mergedArranges, matchedId)
            // When no arrange contains the id, arrangeId falls back to the record id and
            // revisedVersion stays null.
            return create(
                homeworkState,
                matchedId,
                arrange?.id ?: data.id,
                data.title,
                pendingCount,
                pendingStateText,
                arrange?.arrangeVersion?.toString()
            )
        }

        /**
         * Starts from HomeworkCounts() and sums each counter across the list. For example, stats
         * (unfinished 1, student 0, confirm 2) and (0, 4, 1) give errorSize 1, needAssociationSt 4
         * and correctPendingConfirmedCount 3.
         */
        fun countPending(homeworkList: List<HomeworkStats>) =
            homeworkList.fold(HomeworkCounts()) { acc, homeworkStats ->
                acc.copy(
                    errorSize = acc.errorSize + homeworkStats.unfinishedHomeworkCount,
                    needAssociationSt = acc.needAssociationSt + homeworkStats.studentPendingCount,
                    correctPendingConfirmedCount = acc.correctPendingConfirmedCount + homeworkStats.confirmPendingCount
                )
            }

        /**
         * Priority is Error, then NeedAssociation, then PendingConfirmed. A counter counts only
         * when it is strictly above zero, and if none is, the result is Other with 0 and empty
         * text.
         */
        fun resolveStateAndCount(counts: HomeworkCounts) = when {
            counts.errorSize > 0 -> Triple(
                AssociationState.Error,
                counts.errorSize,
                ERROR_TEXT
            )

            counts.needAssociationSt > 0 -> Triple(
                AssociationState.NeedAssociation,
                counts.needAssociationSt,
                ASSOCIATION_TEXT
            )

            counts.correctPendingConfirmedCount > 0 -> Triple(
                AssociationState.PendingConfirmed,
                counts.correctPendingConfirmedCount,
                CONFIRM_TEXT
            )

            else -> Triple(AssociationState.Other, 0, "")
        }

        fun findFirstMatchingId(
            homeworkList: List<HomeworkStats>,
            currentState: AssociationState,
            id: String
        ) = when (currentState) {
            // If no element satisfies the predicate, the id becomes an empty string instead of
            // null.
            AssociationState.Error -> homeworkList.firstOrNull { it.unfinishedHomeworkCount > 0 }?.id
                ?: ""

            AssociationState.NeedAssociation -> homeworkList.firstOrNull {
                it.studentPendingCount > 0
            }?.id
                ?: ""

            AssociationState.PendingConfirmed ->{
                homeworkList.firstOrNull {
                    it.confirmPendingCount > 0
                }?.id
                    ?: ""}

            // Other keeps the caller's record id. Every other state not listed above yields an
            // empty string.
            AssociationState.Other -> id
            else -> ""
        }

        fun findArrangeContaining(
            arranges: List<RevisedArranges>?,
            id: String
        ): RevisedArranges? =
            arranges?.find { arrange -> arrange.homework?.any { it.id == id } == true }

        /**
         * Wraps the constructor with named arguments so that the three same-typed String
         * parameters cannot be swapped by position.
         */
        fun create(
            correctHomeworkState: AssociationState,
            homeworkId: String,
            arrangeId: String,
            title: String,
            pendingCount: Int,
            pendingStateText: String,
            revisedVersion: String?
        ) = PendingHomeworkData(
            correctHomeworkState = correctHomeworkState,
            homeworkId = homeworkId,
            arrangeId = arrangeId,
            title = title,
            pendingCount = pendingCount,
            pendingStateText = pendingStateText,
            revisedVersion = revisedVersion
        )
    }
}

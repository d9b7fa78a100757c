/*
 * Describes one tab of a feature list from a teaching-phase identity and a paper action, and
 * derives its icon, title, text colour and the composition phase it targets. isClickable is the
 * single gate: the icon and colour methods both consult it, so a disabled state always shows the
 * disabled icon and disabled text colour together.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.bramenia.android.metis.thoth.helper.CompositionUserPhase

data class ThothFeatureItemData(
    val teachPhaseIdentity: TeachPhaseIdentity,
    val featureItemState: PaperActionType
) : CheckableItem() {
    @DrawableRes
    fun getTabIconRes(): Int {
        return when (featureItemState) {
            PaperActionType.PRIMARY_PHASE_COMPOSITION_CHAT,
            PaperActionType.MIDDLE_PHASE_COMPOSITION_CHAT,
            PaperActionType.SENIOR_PHASE_COMPOSITION_CHAT -> if (isClickable()) R.drawable.icon_ai_composition_tea_experience_coaching else R.drawable.icon_ai_composition_tea_experience_coaching_disabled
            PaperActionType.MY_STUDENT -> if (isClickable()) R.drawable.icon_ai_composition_tea_my_student else R.drawable.icon_ai_composition_tea_my_student_disabled
            // The download icon has no disabled variant, though isClickable returns true here
            // anyway.
            PaperActionType.DOWNLOAD_PAPER -> R.drawable.ic_down_thoth_paper
            else -> if (isClickable()) R.drawable.icon_ai_composition_tea_experience_correct else R.drawable.icon_ai_composition_tea_experience_correct_disabled
        }
    }

    fun getTitle(): String {
        // This when has no else branch, so any new PaperActionType value fails to compile until it
        // gets a title here.
        return when (featureItemState) {
            // Only MULTI_SCHOOL gets a phase-specific title; every other identity shares one
            // generic title per kind, chat or correct.
            PaperActionType.PRIMARY_PHASE_COMPOSITION_CHAT -> if (teachPhaseIdentity == TeachPhaseIdentity.MULTI_SCHOOL) "小学AI辅导" else "体验AI辅导"
            PaperActionType.MY_STUDENT -> "我的学生"
            PaperActionType.PRIMARY_PHASE_CORRECT -> if (teachPhaseIdentity == TeachPhaseIdentity.MULTI_SCHOOL) "小学AI批改" else "体验AI批改"
            PaperActionType.MIDDLE_PHASE_COMPOSITION_CHAT -> if (teachPhaseIdentity == TeachPhaseIdentity.MULTI_SCHOOL) "初中AI辅导" else "体验AI辅导"
            PaperActionType.MIDDLE_PHASE_CORRECT -> if (teachPhaseIdentity == TeachPhaseIdentity.MULTI_SCHOOL) "初中AI批改" else "体验AI批改"
            PaperActionType.SENIOR_PHASE_COMPOSITION_CHAT -> if (teachPhaseIdentity == TeachPhaseIdentity.MULTI_SCHOOL) "高中AI辅导" else "体验AI辅导"
            PaperActionType.SENIOR_PHASE_CORRECT -> if (teachPhaseIdentity == TeachPhaseIdentity.MULTI_SCHOOL) "高中AI批改" else "体验AI批改"
            PaperActionType.DOWNLOAD_PAPER -> "下载作文纸"
        }
    }

    fun isClickable(): Boolean {
        return when (featureItemState) {
            // Only MY_STUDENT can be disabled, e.g. a null or empty students URL gives the
            // disabled icon and the disabled text colour.
            PaperActionType.MY_STUDENT -> !FeatureConfigHelper.getMyStudentsUrl().isNullOrEmpty()
            else -> true
        }
    }

    /**
     * Each chat and correct pair maps to the same phase; MY_STUDENT and DOWNLOAD_PAPER return
     * null.
     */
    fun specificUserPhase(): CompositionUserPhase? {
        return when (featureItemState) {
            PaperActionType.PRIMARY_PHASE_COMPOSITION_CHAT,
            PaperActionType.PRIMARY_PHASE_CORRECT -> CompositionUserPhase.PRIMARY
            PaperActionType.MIDDLE_PHASE_COMPOSITION_CHAT,
            PaperActionType.MIDDLE_PHASE_CORRECT -> CompositionUserPhase.MIDDLE
            PaperActionType.SENIOR_PHASE_COMPOSITION_CHAT,
            PaperActionType.SENIOR_PHASE_CORRECT -> CompositionUserPhase.SENIOR
            else -> null
        }
    }

    @ColorRes
    fun getTabNameColoRes(): Int {
        return if (isClickable()) R.color.metis_thoth_enabled_text_color else R.color.metis_thoth_disabled_text_color
    }
}

/*
 * Maps each TaskStage to its robot animation resource and to two playback rules. Only Init loops,
 * and only a looping state may be interrupted, so the two checks always agree.
 */
package unnamed

/**
 * What the chat robot plays for each TaskStage: its WebP animation, and how the animation ends.
 */
object ChatStateHelper {

    /** The stage-opening animations (brainstorm, outline, article …). */
    fun isStage(state: TaskStage): Boolean = when (state) {
        // Any stage outside these three counts as a stage opening, so a newly added stage does too
        // unless it is listed here.
        TaskStage.Init, TaskStage.Response, TaskStage.Error -> false
        else -> true
    }

    /** The idle animation loops until another state arrives. */
    fun isLoopState(state: TaskStage): Boolean = state == TaskStage.Init

    /** Only the looping idle animation may be cut short; the others play to their end. */
    fun isInterruptible(state: TaskStage): Boolean = isLoopState(state)

    /**
     * This when has no else branch and must cover every TaskStage, so adding a stage fails to
     * compile until it is given an animation here.
     */
    fun animationRes(state: TaskStage): Int = when (state) {
        TaskStage.Init -> VoiceIconResources.metis_thoth_ai_anim_init
        TaskStage.Response -> VoiceIconResources.metis_thoth_ai_anim_response
        TaskStage.Error -> VoiceIconResources.metis_thoth_ai_anim_wrong
        TaskStage.BrainstormStart -> VoiceIconResources.metis_thoth_ai_anim_brainstorm
        TaskStage.OutlineStart -> VoiceIconResources.metis_thoth_ai_anim_outline
        TaskStage.ArticleStart -> VoiceIconResources.metis_thoth_ai_anim_article
        TaskStage.ArgumentativeDefineTopicStart -> VoiceIconResources.metis_thoth_ai_anim_argumentative_define_topic
        TaskStage.ArgumentativeLogicMatrixStart -> VoiceIconResources.metis_thoth_ai_anim_argumentative_logic_matrix
        TaskStage.ArgumentativeArticleStart -> VoiceIconResources.metis_thoth_ai_anim_argumentative_article
        TaskStage.UnitEssaySelectionStart -> VoiceIconResources.metis_thoth_ai_anim_unit_essay_selection
    }
}

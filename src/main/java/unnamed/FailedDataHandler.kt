/*
 * Retries a failed chat message when invoked with it. A retry runs if the view model allows one,
 * or if the action is a tutor action matching the current stage while no AI reply is loading. The
 * checks run before the launch. Inside the coroutine, the failed item is removed and the stored
 * text is resent with its sub text, input type and action.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.Unit
import kotlinx.coroutines.launch

class FailedDataHandler(
    private val actionType: EssayActionType,
    private val viewModel: CompositionChatViewModel,
    private val text: String,
    private val subText: String,
    private val inputType: InputType,
) : Function1<ChatMessageItem, Unit> {
    override fun invoke(failedData: ChatMessageItem) {
        // True only for one of three tutor actions when the stage is one of that action's two task
        // types. For example, OUTLINE_TUTOR with stage SENIOR_NARRATIVE_OUTLINE gives true.
        val filterAiStage = actionType == EssayActionType.OUTLINE_TUTOR && listOf<EssayTaskType>(EssayTaskType.OUTLINE, EssayTaskType.SENIOR_NARRATIVE_OUTLINE).contains(viewModel.stage.value) || actionType == EssayActionType.ARGUMENTATIVE_DEFINE_TOPIC_TUTOR && listOf<EssayTaskType>(EssayTaskType.ARGUMENTATIVE_DEFINE_TOPIC, EssayTaskType.SENIOR_ARGUMENTATIVE_DEFINE_TOPIC).contains(viewModel.stage.value) || actionType == EssayActionType.ARGUMENTATIVE_LOGIC_MATRIX_TUTOR && listOf<EssayTaskType>(EssayTaskType.ARGUMENTATIVE_LOGIC_MATRIX, EssayTaskType.SENIOR_ARGUMENTATIVE_LOGIC_MATRIX).contains(viewModel.stage.value)
        // Because && binds tighter than ||, canRetry alone is enough, while the stage match also
        // needs no AI loading.
        if (viewModel.canRetry(failedData) || filterAiStage && !viewModel.hasAiLoading()) {
            viewModel.viewModelScope.launch {
                viewModel.removeItem(failedData)
                // The resend reuses failedData.createdId.
                viewModel.sendUserTextRaw(text, subText, failedData.createdId, inputType, actionType)
            }
        }
    }
}

/*
 * When invoked with a failed item, launches in the view model's scope. Only if no AI reply is
 * loading does it remove that item and then resend the stored sentence and text.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.Unit
import kotlinx.coroutines.launch

class SendDataHandler(
    private val viewModel: CompositionChatViewModel,
    private val sentence: Sentence,
    private val text: String,
) : Function1<ChatItemBase, Unit> {
    override fun invoke(failedData: ChatItemBase) {
        viewModel.viewModelScope.launch {
            if (!viewModel.hasAiLoading()) {
                viewModel.removeItem(failedData)
                viewModel.resendSentence(sentence, text)
            }
        }
    }
}

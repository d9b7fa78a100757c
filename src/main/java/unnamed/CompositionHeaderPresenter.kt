/*
 * Shows and speaks a homework composition's header when the chat layout is shown while the chat is
 * not open. Each layoutShowEvent reads the homework chat from the composition view model's
 * chatState and fills the subtitle with the teacher line. Only for NOT_START status does it build
 * the spoken text and pass it to loadHomeworkTitle. That method fetches a TTS path, passes it to
 * titleViewModel.stopPlaying, and then moves chatViewModel.state to Response, waits, and returns
 * it to Init.
 */
package unnamed

import android.view.View
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import kotlin.Unit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class CompositionHeaderPresenter : HeaderModelView() {

    private val titleViewModel by lazy { viewModelProvider.get(AudioPlayerViewModel::class.java) }
    private val chatViewModel by lazy { viewModelProvider.get(ChatViewModel::class.java) }
    private val compositionViewModel by lazy { viewModelProvider.get(CompositionChatSessionViewModel::class.java) }

    override fun onBind() {
        super.onBind()

        chatViewModel.layoutShowEvent.onEach {
            if (!compositionViewModel.isOpenChat) {
                // The cast throws ClassCastException if chatState holds any other CompositionInput, so
                // this branch assumes a homework composition chat whenever the chat is not open.
                val homeworkChat = (compositionViewModel.chatState.value as CompositionInput.HomeworkComposition).homeworkChat

                headerBinding.tvTitle.visibility = View.VISIBLE
                headerBinding.tvSubtitle.visibility = View.VISIBLE
                headerBinding.tvSubtitle.text = homeworkChat.teacherName + "老师布置的作文题目:"

                if (compositionViewModel.chatStatus == StudentHomeworkStatus.NOT_START) {
                    // Only the first element of the first sentence is used; a missing chat,
                    // sentence or element makes this null.
                    val homeworkTitle = homeworkChat.chat?.sentences?.firstOrNull()?.elements?.firstOrNull()?.getHomeworkTitleForDisplay(
                        compositionViewModel.unitComposition,
                        homeworkChat.resolvedCompositionType().isFragment
                    )
                    // The spoken text puts the title view text, the subtitle, the homework title
                    // and the material tips on separate lines; without materials the last line is
                    // empty.
                    loadHomeworkTitle("${headerBinding.tvTitle.text.toString()}\n${headerBinding.tvSubtitle.text.toString()}\n$homeworkTitle\n${if (compositionViewModel.hasMaterials) activity.getString(R.string.metis_thoth_homework_arrange_material_tips) else ""}")
                }
            }
        }.launchIn(scope())
    }

    private fun loadHomeworkTitle(title: String) {
        flow<Unit> {
            val path = CompositionChatApi.tts(title)
            titleViewModel.stopPlaying(path)
        }.catchError(false) { }
            .onCompletion {
                chatViewModel.state.emit(TaskStage.Response)
                updateStatus(3)
                // Response is held for 9,000 ms before the state goes back to Init.
                delay(9_000)
                chatViewModel.state.emit(TaskStage.Init)
            }
            .launchIn(scope())
    }
}

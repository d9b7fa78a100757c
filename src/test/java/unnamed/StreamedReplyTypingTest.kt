/*
 * Feeds one AI reply, in two stages, to a CorrectCompositionChatViewModel and checks how its
 * AITextChatItem is typed out. The first chunk goes through handleSentence in viewModelScope. The
 * main looper is then advanced one second of fake time so the typing animation can run. The item
 * is then replaced at its own index by a copy holding the full text and an OutputEnd sentence, and
 * time is advanced again before the final length, state and pending job are checked.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.ChatRole
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The correction chat's streamed AI reply: added with nothing shown, it is typed out as its text
 * comes in and ends fully shown (DONE) once the output has ended. No server is asked: the stream's
 * first chunk and its final answer are given to the view model as streamChat's handler does.
 */
@RunWith(RobolectricTestRunner::class)
class StreamedReplyTypingTest {

    /**
     * One normal-text element that carries the given text. Only the text and the output state
     * vary; the request id and the other arguments are the same for both stages.
     */
    private fun sentence(text: String, status: OutputState) = Sentence(
        null, emptyMap(),
        listOf(SentenceElement(null, text, null, emptyMap(), ElementStyle.TEXT_NORMAL, CompositionElementType.TEXT)),
        null, ChatRole.AI, 3, false, "req-1", null, status
    )

    /**
     * single() fails the test if the view model ever holds no AI text item or more than one. So
     * the replacement must swap the item, not add a second one.
     */
    private fun reply(viewModel: ChatViewModel) = viewModel.chatItems.value.filterIsInstance<AITextChatItem>().single()

    @Test
    fun streamedReplyEndsFullyDisplayed() {
        val viewModel = CorrectCompositionChatViewModel()
        val looper = shadowOf(Looper.getMainLooper())

        // first chunk: the reply is added while it is still being output
        viewModel.viewModelScope.launch { viewModel.handleSentence(sentence("你好", OutputState.Outputting)) }
        // idleFor moves Robolectric's clock forward and runs the delayed typing steps without
        // waiting in real time.
        looper.idleFor(Duration.ofSeconds(1))
        // 2 is the length of "你好". The whole chunk is shown, yet the state stays ANIMATING because
        // output has not ended.
        assertEquals(2, reply(viewModel).displayLength)
        assertEquals(AnimationState.ANIMATING, reply(viewModel).displayState)

        // the final answer replaces the chunks and ends the output
        val shown = reply(viewModel)
        val done = sentence("你好，世界", OutputState.OutputEnd)
        // copy keeps the item's other fields, and indexOf(shown) puts the new item exactly where
        // the old one was.
        viewModel.replaceItemAt(shown.copy(content = "你好，世界", originSentence = done), viewModel.chatItems.value.indexOf(shown))
        looper.idleFor(Duration.ofSeconds(1))

        // 5 is the length of "你好，世界", with the full-width comma counting as one character.
        assertEquals(5, reply(viewModel).displayLength)
        assertEquals(AnimationState.DONE, reply(viewModel).displayState)
        // No typing job is left once the reply is DONE.
        assertNull(viewModel.pendingJob.value)
    }
}

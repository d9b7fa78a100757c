package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import kotlin.Unit

class FetchCompositionCoroutine(
    private val text: String,
    private val chatGuide: CompositionChatGuide
) : suspend (FlowCollector<Unit>) -> Unit {
    /**
     * The guide text's speech URL goes to the guide's audio player view model; sink is unused.
     */
    override suspend fun invoke(sink: FlowCollector<Unit>) {
        val composition = CompositionChatApi.tts(text)
        chatGuide.chatViewModel.stopPlaying(composition)
    }
}

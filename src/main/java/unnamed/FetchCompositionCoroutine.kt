package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import kotlin.Unit

class FetchCompositionCoroutine(
    private val text: String,
    private val chatGuide: CompositionChatGuide
) : suspend FlowCollector<Unit>.() -> Unit {
    /**
     * The fetched text replaces the genre view model's text; sink is unused.
     */
    override suspend fun invoke(sink: FlowCollector<Unit>) {
        val composition = CompositionChatApi.fetchCompositionText(text)
        chatGuide.genreViewModel.setGenreText(composition)
    }
}

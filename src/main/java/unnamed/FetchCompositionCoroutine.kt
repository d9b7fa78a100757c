package unnamed

import com.bramenia.android.metis.thoth.api.CompositionChatApi
import kotlin.Unit

class FetchCompositionCoroutine(
    private val text: String,
    private val chatGuide: CompositionChatGuide
) : suspend p42<Unit>.() -> Unit {
    /**
     * The fetched text replaces the genre view model's text; sink is unused.
     */
    override suspend fun invoke(sink: p42<Unit>) {
        val composition = CompositionChatApi.fetchCompositionText(text)
        chatGuide.genreViewModel.setGenreText(composition)
    }
}

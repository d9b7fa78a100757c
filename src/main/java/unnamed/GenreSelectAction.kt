/*
 * For one genre, asks the guide view model to retry its submit, then creates a homework chat with
 * the genre's id.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Genres
import kotlin.Unit

class GenreSelectAction(
    private val chatGuide: CompositionChatGuide,
    private val genre: Genres
) : () -> Unit {
    override fun invoke() {
        chatGuide.guideViewModel.retrySubmit()
        chatGuide.writingViewModel.createHomeworkChat(genre.id)
    }
}

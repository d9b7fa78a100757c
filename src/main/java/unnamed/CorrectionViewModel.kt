/*
 * Loads the chat info for the current correction and reports progress through loadingState.
 * startCorrection takes the id from the shared CorrectCompositionChatViewModel, fetches the chat,
 * hands it back to that view model and logs the entry. Loading, Success and Error are set around
 * the request, and retry and refresh both repeat the same load.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import kotlin.Unit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

class CorrectionViewModel : AttachableViewModel() {
    private val repository by lazy { viewModelProvider[CorrectCompositionChatViewModel::class.java] }

    val loadingState = MutableStateFlow<ChatLoadState?>(null)

    override fun init() {
    }

    fun startCorrection() {
        val correctId=repository.currentCorrectId();
        flow<Unit> {
            val chatBean = CorrectCompositionApi.getChatInfo(correctId)
            // A null chat info throws here, so Success is not set and no log is written.
            repository.applyChatInfo(chatBean!!)
            loadingState.value = ChatLoadState.Success
            LoggerHolder.createLogger()
                .put("correctId", correctId)
                .log("event/postCompositionChat/进入批改")
        }.onStart {
            loadingState.value = ChatLoadState.Loading
        }.catchError {
            loadingState.value = ChatLoadState.Error
        }.launchIn(viewModelScope)
    }

    fun onRetry() {
        startCorrection()
    }

    fun onRefresh() {
        startCorrection()
    }


}

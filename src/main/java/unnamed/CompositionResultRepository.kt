/*
 * Holds screen state as flows: a counter of running loads drives a state flow between Loading and
 * Idle, and a shared flow carries one-shot close requests to whoever collects it.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The essay chat screens' page state: the loading dialog shown while a chat is created, an image
 * uploaded or a homework loaded (ResultEventHandler shows it), and the request to close the screen.
 */
class CompositionResultRepository : AttachableViewModel() {

    sealed class UiState {
        data class Loading(val message: String? = null) : UiState()
        object Idle : UiState()
    }

    private val uiState = MutableStateFlow<UiState>(UiState.Idle)
    /**
     * No replay: a close request made while nothing collects is dropped. The one-slot buffer lets
     * tryEmit succeed for a slow collector.
     */
    private val finish = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Loads may overlap; the dialog goes once the last one has ended. */
    private var loadingCount = 0

    override fun init() {}

    fun getUiStateFlow(): StateFlow<UiState> = uiState

    fun getFinishFlow(): SharedFlow<Unit> = finish

    fun showLoading(message: String? = null) {
        // Example: two shows and one hide leave the count at 1 and the dialog up, and the second
        // hide sets Idle. Extra hides keep the count at 0, and the latest message replaces an
        // earlier one.
        loadingCount++
        uiState.value = UiState.Loading(message)
    }

    fun hideLoading() {
        loadingCount = (loadingCount - 1).coerceAtLeast(0)
        if (loadingCount == 0) uiState.value = UiState.Idle
    }

    /** The homework was withdrawn: say so and close the chat. */
    fun handleHomeworkNotFound() {
        ToastUtils.showToast("作业不存在")
        finish.tryEmit(Unit)
    }
}

package unnamed

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ResultEventHandler : BaseChatFragment(){

    val viewModel by lazy {
        getViewModelProvider().get(CompositionResultRepository::class.java)
    }

    override fun observeEvents() {
        // Loading shows the dialog with the state message, and Idle dismisses it.
        viewModel.getUiStateFlow().onEach { state ->
            when (state) {
                is CompositionResultRepository.UiState.Loading -> {
                    showLoadingDialog(getHostActivity(), state.message)
                }

                CompositionResultRepository.UiState.Idle -> {
                    dismissLoadingDialog(getHostActivity())
                }
            }
        }.launchIn(getCoroutineScope())

        // Any emission on the finish flow closes the host activity, whatever value it carries.
        viewModel.getFinishFlow().onEach {
            getHostActivity().finish()
        }.launchIn(getCoroutineScope())
    }
}

/*
 * Fragment that follows a CompositionResultRepository's UI state. Loading shows a dialog with the
 * state's message, Idle dismisses the dialog, and any finish emission closes the host activity.
 * Both collections run in scope(), and requireActivity() throws if the fragment is detached.
 */
package unnamed

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ResultEventHandler : BaseChatFragment(){

    val viewModel by lazy {
        viewModelProvider.get(CompositionResultRepository::class.java)
    }

    override fun observeData() {
        viewModel.getUiStateFlow().onEach { state ->
            when (state) {
                is CompositionResultRepository.UiState.Loading -> {
                    showLoadingDialog(requireActivity(), state.message)
                }

                CompositionResultRepository.UiState.Idle -> {
                    dismissLoadingDialog(requireActivity())
                }
            }
        }.launchIn(scope())

        viewModel.getFinishFlow().onEach {
            requireActivity().finish()
        }.launchIn(scope())
    }
}

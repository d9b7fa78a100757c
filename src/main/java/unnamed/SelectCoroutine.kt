/*
 * Emits the event on the view model's events, suspending until emit returns.
 */
package unnamed

private suspend fun selectCoroutine(viewModel: CompositionChatViewModel, event: CompositionChatViewModel.CompositionEvent) =
        viewModel.events.emit(event)

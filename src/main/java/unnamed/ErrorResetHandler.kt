/*
 * Clears the view model's pendingJob every time it is invoked, whether the throwable is null or
 * not.
 */
package unnamed

import kotlin.Unit

class ErrorResetHandler(private val viewModel: CompositionChatViewModel) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        viewModel.pendingJob.value = null
    }
}

/*
 * Coroutine task whose only step asks the view model to emit a reload.
 */
package unnamed

class ResumeCoroutine(private val viewModel: ChatViewModel) : KotlinCoroutine {
    override suspend fun run() {
        sink()
    }
    private suspend fun sink(){
        viewModel.emitReload()
    }
}

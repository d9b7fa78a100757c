/*
 * Yields TaskStage.Response if already responded, otherwise TaskStage.Init.
 */
package unnamed

class InitialStateSupplier(private val responded: Boolean) : Function0<TaskStage> {
    override fun invoke() =
            if (responded) TaskStage.Response else TaskStage.Init
}

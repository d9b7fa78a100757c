/*
 * Stateless, single-call event loggers.
 */
package unnamed

/** Page-show events of the tutor chat's pages that have no screen of their own (sheets). */
object DefaultPage {

    /** The homework's material list sheet was shown. */
    fun onMaterialListShown(homeworkId: String) {
        // The homework id is the event's only parameter.
        FrogLoggerProvider.createLogger()
            .putParam("homeworkId", homeworkId)
            .withValues("/expose/CompositionTutorship/MaterialList")
    }
}

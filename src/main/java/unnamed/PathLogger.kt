/*
 * Queues log entries with ExpMode under keys that PathBuilder joins from the fixed prefix and
 * component plus a per-call path. Each queued block first calls withEpisodeId with the resolved id
 * and then runs the caller's block, returning its result. queueBuild and queueBuildDeferred differ
 * only in the ExpMode call they make, and report is queueBuild with the error message as the
 * result.
 */
package unnamed

internal class PathLogger @JvmOverloads constructor(
    private val prefix: String,
    private val component: String? = null,
    private val episodeId: Int? = null
) {
    fun queueBuild(path: String, lazyBuild: KeyValueBuilder.() -> String?) {
        val key = buildPath(path)
        // Episode id is resolved inside the queued block, so a fallback lookup happens when the
        // block runs.
        ExpMode.queue(key) {
            withEpisodeId(resolveEpisodeId())
            lazyBuild()
        }
    }

    /**
     * The default block returns null.
     */
    fun queueBuildDeferred(path: String, lazyBuild: KeyValueBuilder.() -> String? = { null }) {
        val key = buildPath(path)
        ExpMode.queueDeferred(key) {
            withEpisodeId(resolveEpisodeId())
            lazyBuild()
        }
    }

    /** Logs a failed GL requirement under [path], with the error's message. */
    fun report(path: String, error: GlRequirementError) {
        queueBuild(path) { error.message }
    }

    private fun buildPath(path: String) = PathBuilder.build(prefix, component, path)

    private fun resolveEpisodeId(): Int {
        // An episode id given at construction wins; otherwise the current episode from supports is
        // used.
        return episodeId ?: LiveCommonSupportsInterface.supports().getEpisodeId()
    }

}

/*
 * Keeps a list of URL replacers guarded by its own lock and folds a URL through them.
 */
package unnamed

/**
 * Global URL rewrite hook: replacers registered here (e.g. the virtual frontend env rules) are
 * applied in registration order to a page URL before it is loaded.
 */
object UrlReplaceHook {
    private val replacers = mutableListOf<(String?) -> String?>()

    fun register(replacer: (String?) -> String?) {
        synchronized(replacers) { replacers.add(replacer) }
    }

    /** Runs the URL through every replacer; a replacer returning null leaves the URL as it was. */
    fun replace(url: String?): String? {
        // Replacers run on a snapshot, outside the lock, so a register made during a replace only
        // affects later calls.
        val list = synchronized(replacers) { replacers.toList() }
        return list.fold(url) { acc, replacer -> replacer(acc) ?: acc }
    }
}

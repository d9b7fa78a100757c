/*
 * Only the ends of each part lose their slashes, and empty parts are dropped: ("/log/", null,
 * "a/b/") gives "/log/a/b", and all-empty parts give "/".
 */
package unnamed

/** Joins a log path from its parts: "/prefix/component/path", leaving out missing parts. */
object PathBuilder {
    @JvmStatic
    fun build(prefix: String, component: String?, path: String): String =
        listOfNotNull(prefix, component, path)
            .map { it.trim('/') }
            .filter { it.isNotEmpty() }
            .joinToString("/", prefix = "/")
}

/*
 * A one-method contract; each web app decides what its cleanUp clears.
 */
package unnamed

/** Clears what earlier web pages left behind; run before a web app loads its page. */
interface WebAppCleanup {
    fun cleanUp()
}

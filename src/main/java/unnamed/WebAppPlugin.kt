/*
 * Gives the host two things when it registers an API: the name pages use and the object behind it.
 */
package unnamed

/** A web-app API that exposes a JavaScript interface: the host adds [getJsInterface] under [getName]. */
interface WebAppPlugin {

    fun getName(): String

    fun getJsInterface(): Any
}

/*
 * Contract for objects that release their resources when dispose is called.
 */
package unnamed

interface Disposable {

    fun dispose()

}

/*
 * One-method callback interface whose onFinished takes no arguments and returns nothing.
 */
package unnamed

interface DoneCallback {
    fun onFinished()
}

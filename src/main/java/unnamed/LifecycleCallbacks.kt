/*
 * Declares the resume and pause hooks an implementer must supply.
 */
package unnamed

interface LifecycleCallbacks {
    fun onResume()
    fun onPause()
}

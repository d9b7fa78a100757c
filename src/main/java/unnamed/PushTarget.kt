/*
 * Declares the calls one push provider takes: setup, an availability check, its version, a token
 * callback, a message listener, a dialog and preloading.
 */
package unnamed

import android.content.Context

/**
 * Contract for a pluggable push implementation. The target must be initialized before it is used.
 */
interface PushTarget {
    fun init(context: Context)

    fun isAvailable(context: Context): Boolean

    /**
     * Version number reported by the implementation.
     */
    fun getVersion(): Int

    fun setConfig(config: PushTokenCallback)

    /**
     * A null listener is accepted by the signature.
     */
    fun setListener(listener: PushCallback?)

    fun showDialog(context: Context, cancelable: Boolean)

    fun preload(context: Context)
}

/*
 * Wraps a PushTarget and hands every call to it unchanged, except availability.
 */
package unnamed

import android.content.Context

class ForwardingTarget(private val target: PushTarget) : PushTarget {
    override fun getVersion(): Int = target.getVersion()

    /**
     * Reports available for any context, without asking the wrapped target.
     */
    override fun isAvailable(context: Context): Boolean = true

    override fun showDialog(context: Context, config: Boolean) {
        target.showDialog(context, config)
    }

    override fun preload(context: Context) {
        target.preload(context)
    }

    override fun setListener(listener: PushCallback?) {
        target.setListener(listener)
    }

    override fun setConfig(callback: PushTokenCallback) {
        target.setConfig(callback)
    }

    override fun init(context: Context) {
        target.init(context)
    }
}

/*
 * start records whether the device is on mobile data and then registers a connectivity receiver.
 * Every broadcast rechecks the transport and prompts only on a change from not-mobile to mobile.
 * release unregisters the receiver and dismisses any open dialog, and start may be called again
 * after it, which takes a new baseline.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog

/**
 * Watches the connection while a room is open. When the device moves from Wi-Fi to mobile data it
 * asks once per switch whether to go on: the positive button (text given to start) keeps the room,
 * the other one reports [Listener.onSwitchTo3G] so the room can exit.
 */
class NetworkChangeHelper(
    private val activity: Activity,
    private val listener: Listener
) {
    interface Listener {
        fun onSwitchTo3G()
    }

    private var buttonText: String = ""
    private var registered = false
    private var wasCellular = false
    private var dialog: AlertDialog? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onNetworkChanged()
        }
    }

    /** Starts watching, or only updates the button text when already watching. */
    @Suppress("DEPRECATION")
    fun start(buttonText: String) {
        this.buttonText = buttonText
        if (registered) {
            return
        }
        // The baseline is taken before registering, so a room started on mobile data gets no
        // prompt until the device leaves mobile data and comes back.
        wasCellular = isCellular()
        activity.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        registered = true
    }

    fun release() {
        if (registered) {
            activity.unregisterReceiver(receiver)
            registered = false
        }
        dialog?.dismiss()
        dialog = null
    }

    private fun onNetworkChanged() {
        val cellular = isCellular()
        // A prompt needs a real switch, a live activity and no dialog already showing. The button
        // text is read at this point, so text passed to a later start appears only in later
        // dialogs.
        if (cellular && !wasCellular && !activity.isFinishing && dialog?.isShowing != true) {
            dialog = AlertDialog.Builder(activity)
                .setMessage("当前正在使用移动网络，继续上课将消耗流量")
                .setCancelable(false)
                .setPositiveButton(buttonText) { d, _ -> d.dismiss() }
                .setNegativeButton("退出") { d, _ ->
                    d.dismiss()
                    listener.onSwitchTo3G()
                }
                .show()
        }
        // wasCellular is updated on every broadcast, so Wi-Fi, then mobile, then Wi-Fi, then
        // mobile again prompts twice.
        wasCellular = cellular
    }

    private fun isCellular(): Boolean {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // A network that reports both transports counts as Wi-Fi. A missing service or no active
        // network counts as not mobile.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}

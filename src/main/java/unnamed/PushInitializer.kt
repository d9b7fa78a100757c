/*
 * Adapts a push SDK to PushTarget, keeping all settings and callbacks in companion state shared by
 * every instance. applyConfig stores the debug flag, app key and channel. configure later reads
 * them to set the SDK key, channel, logging and a host chosen by debugMode, and only then
 * initializes push. Values are therefore picked up only if applyConfig runs before preload.
 * preload configures, messages the remote process and registers an observer, while init does
 * nothing.
 */
package unnamed

import android.content.Context
import com.brinomex.privates.common.api.MTCommonPrivatesApi
import com.brinomex.privates.common.observer.MTObservable
import com.brinomex.privates.core.api.Address
import com.brinomex.privates.core.api.MTCorePrivatesApi
import com.brinomex.privates.push.api.MTPushPrivatesApi
import com.vallenix.android.solar.push.aurora.AuroraUserReceiver
import com.vallenix.android.solar.push.aurora.AuroraUserService

class PushInitializer : PushTarget {
    companion object settings {
        /**
         * Recomputed on each read, so it follows the latest debugMode.
         */
        val host: String
            get() = if (debugMode) "push-conn.debug.example" else "push-conn.example"
        val listener: PushCallback?
            get() = pushListener
        val callback: PushTokenCallback?
            get() = tokenCallback

        fun configure(context: Context) {
            // Empty key or channel means no config call is made for that value.
            if (!StringUtils3.isEmpty(appKey)) {
                MTCorePrivatesApi.configAppKey(context, appKey)
            }

            if (!StringUtils3.isEmpty(channel)) {
                MTCorePrivatesApi.configAppChannel(context, channel)
            }

            MTCorePrivatesApi.configDebugMode(context, SwitchableLog.isEnabled())
            MTCorePrivatesApi.configAddress(
                context,
                Address().setDefaultHost(host).setDefaultPort(3000)
                    .setDefaultReportUrl("https://${host}:8443")
            )

            MTPushPrivatesApi.init(context)
        }

        /**
         * Omitted key and channel default to empty strings, which overwrite earlier ones and are
         * then skipped by configure.
         */
        fun applyConfig(debug: Boolean, appKey: String = "", channel: String = "") {
            PushInitializer.debugMode = debug
            PushInitializer.appKey = appKey
            PushInitializer.channel = channel
        }

        private var debugMode: Boolean = false
        private var appKey: String = ""
        private var channel: String = ""
        private var pushListener: PushCallback? = null
        private var tokenCallback: PushTokenCallback? = null
    }

    override fun getVersion(): Int = 11

    override fun isAvailable(context: Context): Boolean {
        return true
    }

    override fun showDialog(context: Context, showDialog: Boolean) {
        // Receiver and service always get the same enabled flag.
        setComponentEnabled(context, AuroraUserReceiver::class.java, showDialog)
        setComponentEnabled(context, AuroraUserService::class.java, showDialog)
    }

    override fun preload(context: Context) {
        // Configuration runs before the remote-process message is sent and the observer
        // registered.
        configure(context)
        MTCommonPrivatesApi.sendMessageToRemoteProcess(context, 1997, null)
        MTObservable.getInstance().observer(context, PushRemoteProcessObserver())
    }

    override fun setConfig(callback: PushTokenCallback) {
        // Stored in the companion, so it is shared by all instances and read back through the
        // callback property.
        tokenCallback = callback
    }

    override fun setListener(listener: PushCallback?) {
        pushListener = listener
    }

    override fun init(context: Context) {

    }
}

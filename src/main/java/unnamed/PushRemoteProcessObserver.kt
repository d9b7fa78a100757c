/*
 * Handles only observer messages with code 1997: it logs, then applies PushInitializer settings to
 * the context if one is given.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import com.brinomex.privates.common.observer.MTObserver

/**
 * 监听远程进程启动，调用一次 init 方法
 */
class PushRemoteProcessObserver : MTObserver() {
    override fun isSupport(what: Int) = 1997 == what

    override fun dispatchMessage(context: Context?, what: Int, bundle: Bundle?) {
        SwitchableLog.log("AuroraPushTarget", "observer remote process init")
        // With a null context the log line is still written, but no settings are applied.
        context?.let { PushInitializer.settings.configure(it) }
    }
}

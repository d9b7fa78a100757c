// Stand-in for the share SDK's base result callback (not served): per-channel results, dropped
// once the owner is destroyed; a missing client app is told to the user.
package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

open class BaseShareCallback(private val activity: Activity, private val owner: LifecycleOwner) {

    private val alive: Boolean
        get() = owner.lifecycle.currentState != Lifecycle.State.DESTROYED

    open fun onSuccess(channelName: String) {}

    open fun onCancel(channelName: String) {}

    open fun onFailure(channelName: String, failure: FailureMarker?) {
        if (alive && failure == InstallStatus.NOT_INSTALL) {
            val name = ShareChannel.fromName(channelName)?.displayName ?: channelName
            ToastUtils3.showToast(activity, "没有安装${name}客户端")
        }
    }
}

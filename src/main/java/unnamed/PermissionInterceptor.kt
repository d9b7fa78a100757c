/*
 * Gates a permission request chain on whether the activity already holds every requested
 * permission. If it does, the chain continues. If not, a dialog is shown for the first permission
 * not yet granted. A denial reports the current grant state of every requested permission. The
 * dialog checker lives in the companion object and is shared by all instances.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import kotlin.Unit

open class PermissionInterceptor(private val activity: Activity) : PermissionRequestInterceptor {

    companion object {
        private val permissionChecker = PermissionHelper.createPermissionChecker()

        fun request(activity: FragmentActivity,
                    permission: String,
                    onAllowed: (()->Unit)? = null,
                    onDenied: (()->Unit)? = null) {

            // show dialog
            permissionChecker.showDialog(
                    activity,
                    permission,
                    PermissionHelper.getPermissionTitle(permission),
                    PermissionHelper.getPermissionDescription(permission),
                    onAllowed, onDenied)
        }
    }

    override fun intercept(chain: PermissionRequester.InterceptorChain) {
        val permissionRequest = chain.permissionRequest

        // Only the fully granted branch calls `chain.start()`. The request branch passes the
        // outcome only through the request's callbacks.
        if (!PermissionHelper.hasPermissions(activity, *permissionRequest.permissions)) {
            this.requestPermission(permissionRequest)
        } else {
            chain.start()
        }
    }

    open fun requestPermission(permissionRequest: PermissionRequester.PermissionRequest) {

        // The dialog needs a `FragmentActivity`, so any other activity type fails here before
        // anything is shown.
        if (activity !is FragmentActivity) {
            throw IllegalArgumentException("${activity.javaClass.canonicalName} is not FragmentActivity!")
        }

        val firstDeniedPermission = permissionRequest.permissions.firstOrNull {
            !PermissionHelper.isGranted(activity, it)
        } ?: ""
        // 针对第一个未授权的权限弹窗，拒绝时回调各权限的授权状态
        request(activity, firstDeniedPermission, onAllowed = permissionRequest.onAllowed, onDenied = {
            permissionRequest.onDenied?.invoke(permissionRequest.permissions.associateWith {
                // The grant state is read when denial happens. With `[CAMERA, MIC]` where only
                // `CAMERA` is granted, `onDenied` receives `{CAMERA=true, MIC=false}`.
                PermissionHelper.isGranted(activity, it)
            })
        })
    }
}

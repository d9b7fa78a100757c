/*
 * Requests runtime permissions for an activity through a chain of interceptors. Builder collects
 * deduplicated permissions and interceptors, and build appends a default PermissionInterceptor
 * last. requestPermissions answers at once when nothing is needed. Otherwise it hands a
 * PermissionRequest holding the callbacks to a fresh InterceptorChain, which visits the
 * interceptors in insertion order.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import kotlin.Unit

class PermissionRequester private constructor(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val interceptors: List<PermissionInterceptor>,
) {

    /**
     * The callbacks are var, so they can be replaced while the request moves along the chain.
     */
    inner class PermissionRequest(
        val permissions: Array<String>,
        var onAllowed: (() -> Unit)?,
        var onDenied: ((Map<String, Boolean>) -> Unit)?,
    )

    /**
     * With no permissions, or with every one already granted, onAllowed runs at once and no
     * interceptor is consulted.
     */
    fun requestPermissions(onAllowed: (() -> Unit)?, onDenied: ((Map<String, Boolean>) -> Unit)?) {
        if (permissions.isEmpty()) {
            onAllowed?.invoke()
            return
        }
        if (hasPermissions(activity, *permissions)) {
            onAllowed?.invoke()
        } else {
            InterceptorChain(PermissionRequest(permissions, onAllowed, onDenied), interceptors).start()
        }
    }

    inner class InterceptorChain(
        val permissionRequest: PermissionRequest,
        val interceptors: List<PermissionInterceptor>,
    ) {

        private var currentInterceptor: PermissionInterceptor? = null

        /**
         * The first call returns interceptors[0], which build keeps non-empty. Later calls step
         * past the current interceptor's index, and getOrNull yields null at the end. Because
         * indexOf finds the first equal entry, the list must hold no equal interceptors.
         */
        private fun nextInterceptor(): PermissionInterceptor? {
            currentInterceptor = if (currentInterceptor == null) {
                interceptors[0]
            } else {
                interceptors.getOrNull(interceptors.indexOf(currentInterceptor!!) + 1)
            }
            return currentInterceptor
        }

        /**
         * Each call advances one step, so an interceptor calling it again hands the request to the
         * next one.
         */
        fun start() {
            nextInterceptor()?.intercept(this)
        }
    }

    class Builder {

        private var permissions: Array<String> = arrayOf()
        private var activity: Activity? = null
        private val interceptors: ArrayList<PermissionInterceptor> = ArrayList()

        fun setActivity(activity: Activity): Builder {
            this.activity = activity
            return this
        }

        /**
         * Re-adding a permission does nothing, so adding CAMERA twice leaves a single entry. Each
         * new permission copies the array.
         */
        fun addPermission(permission: String): Builder {
            if (!permissions.contains(permission)) {
                permissions = permissions + permission
            }
            return this
        }

        fun addInterceptor(permissionInterceptor: PermissionInterceptor): Builder {
            if (!interceptors.contains(permissionInterceptor)) {
                interceptors.add(permissionInterceptor)
            }
            return this
        }

        fun addPermissions(permissions: Array<String>): Builder {
            permissions.forEach {
                addPermission(it)
            }
            return this
        }

        /**
         * Throws "please set host" when no activity is set. The default interceptor goes after
         * every added one.
         */
        fun build(): PermissionRequester {
            requireNotNull(activity) { "please set host" }
            interceptors.add(PermissionInterceptor(activity!!))
            return PermissionRequester(activity!!, permissions, interceptors)
        }
    }

    companion object {
        /**
         * A requester for these permissions on activity; a rationale, when given, is shown as a
         * toast before the permission prompt.
         */
        fun request(activity: Activity, permissions: Array<String>, rationale: String? = null): PermissionRequester {
            // The rationale interceptor is added before build, so it precedes the default one in
            // the chain.
            val builder = Builder().setActivity(activity).addPermissions(permissions)
            if (rationale != null) {
                builder.addInterceptor(object : PermissionInterceptor(activity) {
                    override fun requestPermission(permissionRequest: PermissionRequest) {
                        ToastUtils3.showToast(activity, rationale)
                        super.requestPermission(permissionRequest)
                    }
                })
            }
            return builder.build()
        }

        /**
         * Returns false on the first permission that is not granted, and true when none are given.
         * Apps targeting below 23 use PermissionChecker, whose non-granted results include app-op
         * denials.
         */
        fun hasPermissions(context: Context, vararg perms: String): Boolean {
            val version: Int = context.applicationInfo.targetSdkVersion
            if (version < 23) {
                for (perm in perms) {
                    val res: Int = PermissionChecker.checkSelfPermission(context, perm)
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            } else {
                for (perm in perms) {
                    val res: Int = ContextCompat.checkSelfPermission(context, perm)
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            return true
        }

    }
}

/*
 * Runs a permission request in stages: an already-granted check, an optional explanation dialog,
 * then a system prompt launched from a throwaway PermissionRequestFragment added to the activity.
 * Every callback and suspending entry point of Request ends in requestPermissions, and the
 * fragment hands back a map from each permission to whether it was granted. showDialog is a
 * one-permission shortcut over Request.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.Unit

/** Shows the usage explanation of a permission and asks the system for it. */
class PermissionManager {

    /**
     * Explains [permission] with [title] and [description]; on confirm the system is asked and
     * [onAllowed] or [onDenied] follows its answer, on cancel [onDenied].
     */
    fun showDialog(
        activity: FragmentActivity,
        permission: String,
        title: String,
        description: String,
        onAllowed: (() -> Unit)?,
        onDenied: (() -> Unit)?
    ) {
        // No listener is passed, and the denied map is dropped.
        Request(activity, arrayOf(permission), title, description, null)
            .requestPermissions({ onAllowed?.invoke() }, { onDenied?.invoke() })
    }

    class Request(
        private val activity: Activity?,
        val permissions: Array<String>,
        private val title: String?,
        private val description: String?,
        private val listener: PermissionRequestListener?
    ) {

        /** The current grant state of each requested permission. */
        fun states(): Map<String, Boolean> =
            permissions.associateWith { activity != null && isGranted(activity, it) }

        fun requestPermissions(onAllowed: () -> Unit, onDenied: (Map<String, Boolean>) -> Unit) {
            // When everything is already granted, no dialog or fragment appears and onAllowed runs
            // synchronously on the calling thread.
            if (activity != null && PermissionHelper.hasPermissions(activity, *permissions)) {
                onAllowed()
                return
            }
            val host = activity as? FragmentActivity
            // No fragment is added without a live FragmentActivity, so a null or plain Activity, a
            // finishing one, or one whose state is saved ends here with onDenied and the current
            // states.
            if (host == null || host.isFinishing || host.supportFragmentManager.isStateSaved) {
                onDenied(states())
                return
            }
            // Deferred so it can run at once or from the dialog's OK button; any false in the
            // answer notifies the listener with this Request before onDenied gets the map.
            val askSystem = {
                PermissionRequestFragment.request(host, permissions) { result ->
                    if (result.values.all { it }) {
                        onAllowed()
                    } else {
                        listener?.onRequestDenied(this)
                        onDenied(result)
                    }
                }
            }
            if (title == null) {
                askSystem()
            } else {
                // Not cancelable, so back or an outside tap cannot dismiss it silently; Cancel
                // reports the current states without asking the system and without calling the
                // listener.
                AlertDialog.Builder(host)
                    .setTitle(title)
                    .setMessage(description)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ -> askSystem() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> onDenied(states()) }
                    .show()
            }
        }

        fun onResult(onAllGranted: () -> Unit, onDenied: (Map<String, Boolean>) -> Unit = {}) =
            requestPermissions(onAllGranted, onDenied)

        /** Suspends until the request is answered; true when every permission is granted. */
        suspend fun await(): Boolean = suspendCancellableCoroutine { cont ->
            requestPermissions({ if (cont.isActive) cont.resume(true) }, { if (cont.isActive) cont.resume(false) })
        }

        /**
         * If the waiting coroutine is cancelled, the isActive checks in await drop the late
         * answer, but the dialog or system prompt stays up.
         */
        suspend fun awaitGranted(): Boolean = await()

        companion object {
            @JvmStatic
            fun isGranted(context: Context, permission: String): Boolean = PermissionHelper.isGranted(context, permission)
        }
    }

    /** Headless fragment that asks the system for the permissions once and removes itself. */
    class PermissionRequestFragment : Fragment() {
        private var permissions: Array<String> = emptyArray()
        private var onResult: ((Map<String, Boolean>) -> Unit)? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val context = context
            // A permission missing from the result map falls back to a fresh grant check, or to
            // false once the fragment has lost its context.
            val answer = permissions.associateWith { result[it] ?: (context != null && PermissionHelper.isGranted(context, it)) }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult?.invoke(answer)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Re-created after the process was gone: nobody waits for the answer any more.
            if (onResult == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            // Launching in onCreate shows the prompt as soon as the add transaction runs.
            launcher.launch(permissions)
        }

        companion object {
            fun request(activity: FragmentActivity, permissions: Array<String>, onResult: (Map<String, Boolean>) -> Unit) {
                val fragment = PermissionRequestFragment()
                // The request lives only in fields, not in arguments, which is why a re-created
                // fragment finds onResult null and removes itself.
                fragment.permissions = permissions
                fragment.onResult = onResult
                activity.supportFragmentManager.beginTransaction().add(fragment, "PermissionRequestFragment").commitAllowingStateLoss()
            }
        }
    }
}

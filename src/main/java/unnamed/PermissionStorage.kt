/*
 * Keeps a set of permission strings in a private SharedPreferences file under one key. Reading it
 * falls back to an empty set. Saving replaces the whole set. A suspend wrapper also turns a
 * two-callback permission request into a single Boolean result.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private const val PERMISSION_SP = "permission_settings"
private const val KEY_PERMISSIONS = "KEY_PERMISSIONS"

fun Context.getPermissionSet(): Set<String> {
    val sp = getSharedPreferences(PERMISSION_SP, Context.MODE_PRIVATE)
    // If the stored set is null, a new empty set is returned instead, so callers never get null.
    return sp.getStringSet(KEY_PERMISSIONS, HashSet()) ?: HashSet()
}

/**
 * First callback resumes true, second resumes false; neither resumes once cancelled or resumed.
 */
suspend fun PermissionRequester.requestPermissions() = suspendCancellableCoroutine<Boolean> { cont ->
    requestPermissions(
        { if (cont.isActive) cont.resume(true) },
        { _: Map<String, Boolean> -> if (cont.isActive) cont.resume(false) },
    )
}

fun Context.savePermissions(permissions: Set<String>) {
    val sp = getSharedPreferences(PERMISSION_SP, Context.MODE_PRIVATE)
    // Replaces the whole stored set rather than merging into it.
    sp.edit().apply {
        putStringSet(KEY_PERMISSIONS, permissions)
        // apply() updates memory at once and writes to disk in the background.
        apply()
    }
}

package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Asks for [permissions] at run time; [title] and [description] explain the use to the user before
 * the system is asked (no explanation when [title] is null).
 */
fun FragmentActivity.requestRuntimePermissions(
    permissions: Array<String>,
    title: String? = null,
    description: String? = null
): PermissionManager.Request = PermissionManager.Request(this, permissions, title, description, null)

/*
 * Process-wide holder of the Application and of the PermissionConfig that supplies dialog texts;
 * until init runs, a default PermissionConfig answers. Grant checks go straight to ContextCompat.
 * request only builds a PermissionManager.Request, which shows the dialog and asks the system once
 * a result method is called on it.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The app's permission entry: checks with ContextCompat and requests through [PermissionManager],
 * showing the usage explanation first when a title is given.
 */
object PermissionHelper {
    private var application: Application? = null
    private var config: PermissionConfig = PermissionConfig()

    fun init(application: Application, config: PermissionConfig) {
        this.application = application
        // Replaces the config for all later title and description lookups; calling init again
        // overwrites both fields.
        this.config = config
    }

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = isGranted(context, permission)

    /**
     * Passing no permissions returns true, because all is true on an empty array.
     */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { isGranted(context, it) }

    fun getPermissionTitle(permission: String): String = config.titleOf(permission)

    fun getPermissionDescription(permission: String): String = config.descriptionOf(permission)

    /**
     * Returns a new PermissionManager each time; it holds no fields and nothing is cached here.
     */
    fun createPermissionChecker(): PermissionManager = PermissionManager()

    /**
     * A request for [permissions]; nothing is asked until one of its result calls. With a
     * [rationale] the explanation dialog ([rationale] as title, [description] below) comes first.
     */
    @JvmStatic
    @JvmOverloads
    fun request(
        activity: Activity?,
        permissions: Array<String>,
        rationale: String? = null,
        description: String? = null,
        permissionRequestListener: PermissionRequestListener? = null
    ): PermissionManager.Request =
        PermissionManager.Request(activity, permissions, rationale, description, permissionRequestListener)
}

/*
 * The two outcomes of a permission request.
 */
package unnamed

enum class PermissionResult {
    Success,
    Cancel,
    ;
}

/*
 * isSuccess looks at status only; data is nullable whatever the status.
 */
package unnamed

/** What a picker dialog hands back: Success with the chosen item, or Cancel with none. */
data class FeedbackResult<T>(val status: PermissionResult, val data: T?) {
    val isSuccess: Boolean get() = status == PermissionResult.Success
}

/*
 * Records whether a password change succeeded, as a checkable item.
 */
package unnamed

data class ModifyPasswordResult(
    val modifySuccess: Boolean
) : CheckableItem()

/*
 * Request data for binding a student account, checkable through CheckableItem.
 */
package unnamed

data class BindStudentRequest(
    val campusCode: String,
    val studentName: String,
    val studentNumber: String,
    val metisEncryptPassword: String,
): CheckableItem()

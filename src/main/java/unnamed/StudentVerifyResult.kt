package unnamed

/** A parent's check of a child's name: the child, whether it passed, and the access token issued when it did. */
data class StudentVerifyResult(val childAccountId: Long, val success: Boolean, val accessToken: String?)

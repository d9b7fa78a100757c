package unnamed

/** Outcome of removing a user from the room (lecturer's report panel): who, and whether it worked. */
data class KickOutResult(val id: Long, val name: String, val isSuccess: Boolean)

package unnamed

/** The avatar id the Me tab shows: the account's own avatar id, or null when it has none. */
object AvatarUtils {
    /** [editable]: whether the user edits the profile (an individual account); the avatar id is the same either way. */
    fun resolveAvatarId(avatar: String?, editable: Boolean): String? = avatar?.trim()?.takeIf { it.isNotEmpty() }
}

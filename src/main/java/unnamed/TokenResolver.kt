package unnamed

/** The url of the user's avatar on the metis host; null without an avatar. */
object TokenResolver {
    /** [isOnline] names the environment whose host serves the avatar (HostConfig.metisBaseUrl follows the same mode). */
    fun resolve(avatarId: String?, isOnline: Boolean): String? =
        avatarId?.takeIf { it.isNotEmpty() }?.let { "${HostConfig.metisBaseUrl}/metis-account/metis-avatar/$it" }
}

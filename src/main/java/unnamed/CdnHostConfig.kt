/*
 * Resolves the resource host: the configured API host when it is set, otherwise the built-in
 * resource host constant.
 */
package unnamed

/**
 * The CDN host the room's resources (keynotes, photos) are served from, under "/metis-live/"
 * (LiveResourceCdnSwitcher); CdnUrlCache knows its numbered backup hosts.
 */
object CdnHostConfig {
    private const val RESOURCE_HOST = "https://media-online.static-assets.example"

    fun defaultHost(): String? = HostConfig.apiHost ?: RESOURCE_HOST
}

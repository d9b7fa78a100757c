/*
 * Evaluated on every call, so a change to HostConfig's host override or debug mode shows up in the
 * next URL asked for.
 */
package unnamed

/**
 * The app's API base URL (the metis host): the host set in HostConfig.apiHost when there is one,
 * else the staging host in debug mode and production otherwise.
 */
object ApiConfig {
    @JvmStatic fun getBaseUrl(): String =
        HostConfig.apiHost ?: if (HostConfig.isDebugMode) "https://api-staging.example" else "https://api.example"
}

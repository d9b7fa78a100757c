package unnamed

/** Default values for the share set-up. */
object ShareDefaults {
    /** The base host share downloads are fetched from: the app's API host. */
    fun get(): String = ApiConfig.getBaseUrl()
}

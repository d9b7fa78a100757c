package unnamed

/** The app's API base URL: the metis host (HostConfig.apiHost when set, else staging in debug mode, production otherwise). */
object ApiConfig {
    @JvmStatic fun getBaseUrl(): String = AppNetworkConfig2.getMetisHost()
}

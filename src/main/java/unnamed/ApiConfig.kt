package unnamed

/** The app's API base URL: the metis host of the current environment (staging in debug mode, production otherwise). */
object ApiConfig {
    @JvmStatic fun getBaseUrl(): String = AppNetworkConfig2.getMetisHost()
}

/*
 * Holds one process-wide WebAppConfig. initConfig must run before globalWebAppConfig is read,
 * because reading a lateinit property before it is assigned throws.
 */
package unnamed

object WebAppConfigHolder {
    lateinit var globalWebAppConfig: WebAppConfig

    fun initConfig(webAppConfig: WebAppConfig) {
        this.globalWebAppConfig = webAppConfig
    }
}

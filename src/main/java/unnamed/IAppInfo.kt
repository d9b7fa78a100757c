package unnamed

/**
 * Supplies the app's identity as two strings, appId and appVersion.
 */
interface IAppInfo {

    /**
     * 获取appId
     * @return appId
     */
    fun getAppId(): String

    /**
     * 获取appVersion
     * @return appVersion
     */
    fun getAppVersion(): String
}

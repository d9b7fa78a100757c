/*
 * Listener that is given a WebApp through onChanged.
 */
package unnamed

interface WebAppBridgeInstaller {
    fun onChanged(webApp: WebApp)
}

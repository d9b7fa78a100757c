/*
 * Builds the app's User-Agent string from a default agent plus product, pad, embedded WebView,
 * vendor and device-form tokens. Two mutable global fields, suffix and isAndroidPad, must be set
 * before buildUserAgent is called for them to take effect.
 */
package unnamed

object UserAgent {
    @JvmField
    var suffix = ""

    /**
     * This flag only controls getDeviceSuffix, while getPadSuffix checks DeviceUtils.isPad()
     * instead, so the two tokens can disagree.
     */
    @JvmField
    var isAndroidPad = false

    /**
     * @return
     *   - " AndroidPad" if is pad
     *   - "" otherwise
     */
    @JvmStatic
    fun getPadSuffix(): String {
        return if (DeviceUtils.isPad()) " AndroidPad" else ""
    }

    /**
     * Returns the device form suffix.
     */
    @JvmStatic
    fun getDeviceSuffix(): String {
        return if (isAndroidPad) " isAndroidPad" else " isAndroidPhone"
    }

    @JvmStatic
    @JvmOverloads
    fun buildUserAgent(defaultUserAgent: String? = null,
                       forEmbeddedWebView: Boolean = false,
                       preInstallVendor: String = ""): String {
        // A null default agent becomes empty, and the leading space this leaves is removed by trim
        // below.
        val ua = defaultUserAgent ?: ""
        val productType = when (ProductType.fromValue(AppHolder.get())) {
            ProductType.tutor, ProductType.tutorPad -> "ExampleTutor"
            ProductType.collie, ProductType.colliePad -> "Collie"
            ProductType.husky, ProductType.huskyPad -> "ExampleTutorHusky"
            ProductType.ape -> "ExampleQuizEmbed"
            ProductType.solar -> "ExampleSearchEmbed"
            ProductType.zebraAI -> "ExampleKidsEmbed"
            ProductType.tethys -> "ExampleCodeAndroidPhone"
            ProductType.tethysPad -> "ExampleCodeAndroidPad"
            else -> "Undefined"
        }
        return buildString {
            // Example: a null agent, product Collie, not debug, a phone, and no WebView or vendor
            // give "Collie/<version> isAndroidPhone". suffix is appended after trim, so its own
            // spaces are kept.
            append("$ua ${productToken(productType)}${getPadSuffix()}${embeddedWebViewToken(forEmbeddedWebView)}${preInstallVendorToken(preInstallVendor)}${getDeviceSuffix()}".trim())
            append(suffix)
        }
    }

    @JvmStatic
    fun productToken(productName: String): String {
        // Debug builds add " (Test)" after the version.
        return "$productName/${NetworkUtils3.getVersion()}${if (HostConfig.isDebugMode) " (Test)" else ""}"
    }

    @JvmStatic
    fun preInstallVendorToken(preInstallVendor: String): String {
        return if (preInstallVendor.isNotBlank()) " PreInstallVendor/$preInstallVendor" else ""
    }

    @JvmStatic
    fun embeddedWebViewToken(forEmbeddedWebView: Boolean): String {
        return if (forEmbeddedWebView) " EmbeddedWebView" else ""
    }
}

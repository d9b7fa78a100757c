/*
 * Clears the bitmap cache whenever the stored pdf_config is not 1, then stores 1 so later calls
 * skip clearing.
 */
package unnamed

object PdfCompatManager {

    private val logger = RateLimitedLogger.forTag("PDFCompatManager")

    @JvmStatic
    fun clearBitmapCache() {
        val pdfPreference = PreferenceStore("pdf_pref")
        val localConfig = pdfPreference.getInt(
            "pdf_config",
            -1
        )
        // 本地配置与当前配置不一致时清理位图缓存
        val canClearBitmapCache = -1 == localConfig || (-1 != localConfig && 1 != localConfig)
        if (canClearBitmapCache) {
            BitmapCacheManager.getInstance()?.clear()
            logger.log("clearBitmap", "localConfig: $localConfig", "config: 1")
        }
        pdfPreference.putInt("pdf_config", 1)
    }
}

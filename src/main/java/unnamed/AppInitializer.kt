package unnamed

import com.tencent.smtt.sdk.QbSdk
import com.bramenia.android.metislive.MetisApplication
import kotlin.Unit
import kotlin.jvm.JvmStatic

object AppInitializer {

    @JvmStatic
    fun initAll() {
        // 注册 URL 替换
        VirtualFrontendEnvManager.registerUrlReplacer()

        // 初始化 WebEngine
        WebCoreInitializer.initCore()

        // 初始化 WebApp 配置
        val config = WebAppFactory.create(MetisApplication.getInstance())
        // Runs after the core is initialized so the created config sees the prepared engine.
        WebAppConfigHolder.initConfig(config)
    }

    @JvmStatic
    fun initBrowserCore() {
        // With X5 on, stats start only after the X5 view init callback; the fallback path never
        // calls initStats.
        if (X5Switch.isEnabled()) {
            WebCoreInitializer.enableX5()
            QbSdk.initX5Environment(
                MetisApplication.getInstance(),
                object : QbSdk.PreInitCallback {
                    override fun onCoreInitFinished() = Unit
                    override fun onViewInitFinished(isX5Enabled: Boolean) {
                        initStats()
                    }
                }
            )
        } else {
            // The fallback needs prepare before start.
            WebCoreInitializer.prepareFallback()
            WebCoreInitializer.startFallback()
        }
    }

    private fun initStats() {
        BrowserStatsCollector.init(MetisApplication.getInstance())
        BrowserStatsCollector.reportEvent("/event/BrowserStatsCollector/init")
    }
}

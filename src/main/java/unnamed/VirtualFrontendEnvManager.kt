/*
 * Rewrites URLs from match-and-replace rules stored in WebApiEnvStore as JSON and mirrored in a
 * cache loaded on first use. fetchConfigs reads rules from the feature config. Each rule keeps the
 * selected flag of a cached rule with the same desc, matching and replaced text, and the rules are
 * then saved, which also reloads the cache. registerUrlReplacer hands getReplacedUrl to
 * UrlReplaceHook, so rewrites use the cache as last saved.
 */
package unnamed

object VirtualFrontendEnvManager {
    private val configListCache by lazy {
        loadSavedConfigs().toMutableList()
    }
    private val webViewConfigHolder by lazy {
        LoggerHolder.createLogger()
    }

    fun getReplacedUrl(originURL: String?): String? {
        var replaceURL: String? = originURL
        if (configListCache.isNotEmpty()) {
            configListCache.forEach {
                // Selected rules apply in list order to the already rewritten URL, but each is
                // tested against originURL. With rules a→b then b→c on "a", the second rule is
                // skipped because "a" holds no b.
                if (originURL?.contains(it.matching) == true && it.isSelected) {
                    replaceURL = replaceURL?.replace(it.matching, it.replaced)
                    webViewConfigHolder
                        .put("originURL", originURL.toString())
                        .put("replacedURL", replaceURL.toString())
                        .log("debug/VirtualFrontendEnvManager/getReplacedUrl")
                }
            }
        }
        return replaceURL
    }

    fun fetchConfigs(): List<WebViewReplaceRule> {
        val venvConfigModels = toConfigModels(FeatureConfigHelper.getVenvWebViewRules()) ?: return emptyList()

        venvConfigModels.forEach { new ->
            configListCache.firstOrNull { old ->
                !(old.desc != new.desc
                        || old.replaced != new.replaced
                        || old.matching != new.matching)
            }?.let { old ->
                new.isSelected = old.isSelected
            }
        }

        saveConfigs(venvConfigModels)

        return venvConfigModels
    }

    private fun toConfigModels(venvWebViewConfigList: List<FeatureConfigHelper.VenvWebViewConfig>?)
            = venvWebViewConfigList?.map {
        WebViewReplaceRule(desc = it.desc, matching = it.matching, replaced = it.replaced)
    }

    fun saveConfigs(venvWebViewConfigList: List<WebViewReplaceRule>?) {
        try {
            if (venvWebViewConfigList == null) return
            WebApiEnvStore.setVirtualFrontendEnvList(JsonUtils.toJson(venvWebViewConfigList, MutableList::class.java))
            configListCache.apply {
                clear()
                addAll(loadSavedConfigs())
            }
        } catch (ex: Exception) {
        }
    }

    private fun loadSavedConfigs(): List<WebViewReplaceRule> =
        JsonUtils.fromJsonList(WebApiEnvStore.getVirtualFrontendEnvList(), WebViewReplaceRule::class.java) ?: emptyList()

    fun registerUrlReplacer() {
        UrlReplaceHook.register(this@VirtualFrontendEnvManager::getReplacedUrl)
    }
}

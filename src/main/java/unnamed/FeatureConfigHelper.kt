/*
 * Keeps a server-supplied feature map of string keys to string values and a home tab list, each in
 * a StateFlow backed by an MMKV store so the last values survive restarts. On first access the
 * object upgrades older stored keys, registers for login and logout, and starts collectors that
 * write each new flow value back to storage. fetchAndApplyConfig replaces the map from ConfigApi
 * and builds the tab list from its "app_home_tab" entry. The getters read single keys from the
 * current map value.
 */
package unnamed

import com.tencent.mmkv.MMKV
import com.bramenia.android.apm.ApmRemoteConfig
import com.bramenia.android.metis.feconfig.ConfigApi
import com.bramenia.android.metis.feconfig.MenuItemKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

object FeatureConfigHelper {
    private const val TAG = "FeatureConfigHelper"
    private const val KEY_FEATURE_CONFIG = "KEY_FEATURE_CONFIG"
    private const val KEY_HOME_TAB_CONFIG = "KEY_HOME_TAB_CONFIG"
    private const val KEY_PREF_VERSION = "KEY_PREF_VERSION"

    // 旧版本留下来的
    private const val KEY_STUDENT_MAIN_TAB_MENU = "KEY_STUDENT_MAIN_TAB_MENU"
    private const val KEY_TEACHER_MAIN_TAB_MENU = "KEY_TEACHER_MAIN_TAB_MENU"

    /**
     * Holds the running fetch so restartRefreshJob can cancel it and only the newest fetch
     * completes.
     */
    private var refreshJob: Job? = null

    /**
     * Declared before the first init block because Kotlin runs initializers in textual order, and
     * migrateLegacyPrefs reads this store.
     */
    private val kvStore = KvStore(MMKV.mmkvWithID("metisFeconfigModuleKvStore"))

    /**
     * This block runs before the featureConfigFlow and homeTabFlow initializers, so those flows
     * load the already migrated values.
     */
    init {
        // 迁移需在下面读取持久化配置之前完成
        migrateLegacyPrefs()

        LoginMigrateManager.register(object : LoginMigrateAdapter() {
            override fun onLogin(phoneNum: String) {
                restartRefreshJob()
            }

            override fun onLogout() {
                resetToDefaults()
            }
        })
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later restartRefreshJob
     * calls can still launch.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob()) }

    /** 功能配置 */
    val featureConfigFlow: MutableStateFlow<Map<String, String>> = MutableStateFlow(
        JsonHelper.parseMap(kvStore.getString(KEY_FEATURE_CONFIG, null), String::class.java, String::class.java)
            ?: emptyMap()
    )

    /** 首页底部导航栏配置 */
    val homeTabFlow: MutableStateFlow<List<MenuItemVO>> = MutableStateFlow(
        JsonHelper.parseList(kvStore.getString(KEY_HOME_TAB_CONFIG, null), MenuItemVO::class.java)
            ?: emptyList()
    )

    /** 新写作纸入口，AB 实验 */
    val newWritingPaperFlow: StateFlow<String?> = featureConfigFlow.map { it["thoth_abtest_new_writing_paper"] }
        .stateIn(scope = scope, started = SharingStarted.WhileSubscribed(5000), initialValue = featureConfigFlow.value["thoth_abtest_new_writing_paper"])

    /**
     * StateFlow hands a new collector its current value, so each collector first rewrites the
     * value just loaded. After that it writes every later distinct value.
     */
    init {
        featureConfigFlow
            .onEach { map -> kvStore.putString(KEY_FEATURE_CONFIG, JsonHelper.mapToJson(map, String::class.java, String::class.java)) }
            .launchIn(GlobalCoroutineScope)

        homeTabFlow
            .onEach { list -> kvStore.putString(KEY_HOME_TAB_CONFIG, JsonHelper.listToJson(list, MenuItemVO::class.java)) }
            .launchIn(GlobalCoroutineScope)
    }

    fun restartRefreshJob() {
        refreshJob?.cancel()
        // Cancel-then-launch means a login during a slow fetch discards the older result.
        refreshJob = scope.launch(NetworkExceptionHandler(false)) {
            fetchAndApplyConfig()
        }
    }

    /**
     * The whole map is replaced, so a key the server no longer returns disappears locally. A
     * thrown request leaves both flows unchanged; the error goes to the job's
     * NetworkExceptionHandler.
     */
    suspend fun fetchAndApplyConfig() {
        // The map must be assigned before app_home_tab is read, because the tab list is derived
        // from the new map.
        featureConfigFlow.value = ConfigApi.getFeatureConfigs()

        val homeTab = featureConfigFlow.value["app_home_tab"]
        AppLog.info(TAG, "app_home_tab: $homeTab")
        // A missing or unparsable app_home_tab gives an empty list. That turns off every tab check
        // that looks for an item key.
        homeTabFlow.emit(JsonHelper.parseList(homeTab, MenuItemVO::class.java) ?: emptyList())
    }

    /**
     * Each step runs only when the stored version is below its number. Version 0 runs both steps,
     * version 1 runs only the tab step, and version 2 runs neither. The version is then set to 2
     * in every case.
     */
    fun migrateLegacyPrefs() {
        val prefVersion = getPrefVersion()
        if (prefVersion < 1) {
            val userKvStore = KvStore(MMKV.mmkvWithID("userKvStore"))
            val appKvStore = kvStore
            val keysToMigrate = listOf(KEY_FEATURE_CONFIG, KEY_TEACHER_MAIN_TAB_MENU)
            // Copying happens before removal, so the listed values already exist in this store
            // when they are deleted from userKvStore.
            appKvStore.copyFrom(userKvStore) { key -> keysToMigrate.contains(key) }
            keysToMigrate.forEach { key -> userKvStore.remove(key) }
        }

        if (prefVersion < 2) {
            if (AppContainer.isTeacher()) {
                // 首页tab不一样，老师直接替换
                kvStore.putString(KEY_HOME_TAB_CONFIG, kvStore.getString(KEY_TEACHER_MAIN_TAB_MENU, null))
            } else {
                // For example, {"LIVE_ALL":true,"TEA_HOMEWORK":false} becomes one item,
                // MenuItemVO(MENU_ITEM_KEY_LIVE, 1). False values and unknown keys are dropped.
                val oldData = JsonHelper.parseMap(kvStore.getString(KEY_STUDENT_MAIN_TAB_MENU, null), String::class.java, Boolean::class.java)
                    ?.mapNotNull { (key, value) ->
                        when (key) {
                            "LIVE_ALL" -> value.takeIf { it }?.let { MenuItemVO(MenuItemKey.MENU_ITEM_KEY_LIVE, 1) }
                            "TEA_HOMEWORK" -> value.takeIf { it }?.let { MenuItemVO(MenuItemKey.MENU_ITEM_HOMEWORK, 2) }
                            else -> null
                        }
                    }

                // If there is no old student entry, the home tab key is left untouched.
                oldData?.let { kvStore.putString(KEY_HOME_TAB_CONFIG, JsonHelper.listToJson(it, MenuItemVO::class.java)) }
            }
        }
        setPrefVersion(2)
    }

    /**
     * Through the collectors started in init, these empty values are also written to storage.
     */
    fun resetToDefaults() {
        homeTabFlow.value = emptyList()
        featureConfigFlow.value = emptyMap()
    }

    /**
     * Any exception thrown while parsing is logged and turned into null. The same pattern is used
     * by the two getters below.
     */
    fun getApmRemoteConfig(): ApmRemoteConfig? = runCatching {
        JsonHelper.fromJson(featureConfigFlow.value["android_apm_remote_config"], ApmRemoteConfig::class.java)
    }.onFailure {
        AppLog.error(TAG, it)
    }.getOrNull()

    fun getVenvWebViewRules(): List<VenvWebViewConfig>? = runCatching {
        JsonHelper.parseList(featureConfigFlow.value["venv_webview"], VenvWebViewConfig::class.java)
    }.onFailure {
        AppLog.error(TAG, it)
    }.getOrNull()

    fun getWebCameraBitmapBlacklist(): List<DeviceModule>? = runCatching {
        JsonHelper.parseList(featureConfigFlow.value["android_web_camera_analyzer_bitmap_blacklist_regex"], DeviceModule::class.java)
    }.onFailure {
        AppLog.error(TAG, it)
    }.getOrNull()

    /**
     * Teachers need only the homework item. Students also need the current account option to
     * report inInstitution as true; a null account counts as false.
     */
    fun isHomeworkTabEnabled(): Boolean {
        val isEnable = homeTabFlow.value.any { it.itemKey == MenuItemKey.MENU_ITEM_HOMEWORK }
        return if (AppContainer.isTeacher()) isEnable
        else isEnable && AccountManager.findCurrentAccountOption()?.inInstitution == true
    }

    fun isLiveTabEnabled(): Boolean = homeTabFlow.value.any { it.itemKey == MenuItemKey.MENU_ITEM_KEY_LIVE }

    /**
     * For students this always returns true, whatever the tab list holds.
     */
    fun isLectioTabEnabled(): Boolean = if (AppContainer.isTeacher())
        homeTabFlow.value.any { it.itemKey == MenuItemKey.MENU_ITEM_KEY_LECTIO }
    else true

    fun isThothCompositionTabEnabled(): Boolean = homeTabFlow.value.any { it.itemKey == MenuItemKey.MENU_ITEM_KEY_THOTH_COMPOSITION }

    fun setPrefVersion(version: Int) {
        kvStore.putInt(KEY_PREF_VERSION, version)
    }

    /**
     * A value that is not an integer, such as "fast", gives null in the same way as a missing key.
     */
    fun getAiCompositionChatSlowThreshold(): Int? {
        return featureConfigFlow.value["ai_composition_chat_slow_threshold"]?.toIntOrNull()
    }

    fun getCorrectResultPollingInterval(): Int? {
        return featureConfigFlow.value["correct_result_polling_interval"]?.toIntOrNull()
    }

    fun getAddStudentForbidPhone(): String? {
        return featureConfigFlow.value["add_student_forbid_phone"]
    }

    fun getPrefVersion() = kvStore.getInt(KEY_PREF_VERSION, 0)

    fun getMyStudentsUrl(): String? {
        return featureConfigFlow.value["thoth_my_students_url"]
    }

    fun getPrivacyPolicyUpdateTime(): String? {
        return featureConfigFlow.value["privacy_policy_update_time"]
    }

    fun getMaxWebRetrieveImageSize(): Int? {
        return featureConfigFlow.value["android_web_retrieve_max_image_size"]?.toIntOrNull()
    }

    /**
     * These flags are on only when the value is exactly "true". A missing key or "TRUE" counts as
     * off.
     */
    fun isWritingImprovementEnabled(): Boolean = featureConfigFlow.value["thoth_abtest_use_writing_improvement"] == "true"

    fun isCreateStudentRoleEnabled(): Boolean = featureConfigFlow.value["create_student_role_enable"] == "true"

    /**
     * This check is the reverse of the others: it stays enabled unless the value is exactly
     * "false", so a missing key means enabled.
     */
    fun isCustomClassEnabled(): Boolean = featureConfigFlow.value["custom_class_enable"] != "false"

    fun isHelpCenterEnabled(): Boolean = featureConfigFlow.value["help_center_enable"] == "true"

    fun isInstitutionAlertEnabled(): Boolean = featureConfigFlow.value["institution_alert_enable"] == "true"

    fun isParentAuthenticateEnabled(): Boolean = featureConfigFlow.value["parent_authenticate_enable"] == "true"

    /**
     * Element types that getWebCameraBitmapBlacklist and getVenvWebViewRules parse from JSON lists
     * in the feature map.
     */
    data class DeviceModule(val manufacturer: String, val model: String) : CheckableItem()
    data class VenvWebViewConfig(
        val desc: String,
        val matching: String,
        val replaced: String,
    ) : CheckableItem()
}

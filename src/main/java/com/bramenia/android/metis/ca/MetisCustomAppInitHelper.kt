/*
 * Runs app-level startup work as an initializer that depends on KoinStarter, so Koin is started
 * before it runs. The background step configures sharing, maps home tabs to indices and
 * initializes push. The foreground step loads the component-scan DI module, starts feature-config
 * fetching and local state loading, and registers a callback. Once the program has started, that
 * callback refreshes account info and registers push.
 */
package com.bramenia.android.metis.ca

import android.content.Context
import com.bramenia.android.metis.ca.home.HomeTabType
import com.bramenia.android.metis.koin.KoinStarter
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.context.loadKoinModules
import org.koin.ksp.generated.module
import unnamed.AccountManager
import unnamed.LoginConfig
import unnamed.AppContainer
import unnamed.FeatureConfigHelper
import androidx.startup.Initializer
import unnamed.LocalStateLoader
import unnamed.ComponentScanModule
import unnamed.NetworkExceptionHandler
import unnamed.PushManager
import unnamed.ShareConfigurator
import unnamed.ShareDefaults
import unnamed.StartupManager
import unnamed.TabIndexRegistry

@Startup
class MetisCustomAppInitHelper : MetisInitializer() {

    /**
     * Listing KoinStarter makes the startup framework run it first, which loadKoinModules in
     * initInForeground needs because it adds modules to an already started Koin context.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            KoinStarter::class.java,
        )
    }

    override suspend fun initInBackground(context: Context) {
        ShareConfigurator.init(
            context,
            appId = AppContainer.shareConfig().shareIconId,
            qqAppId = AppContainer.shareConfig().qqShareAppId,
            weChatAppId = AppContainer.shareConfig().weChatAppId,
            ShareDefaults.get()
        )
        // Binds each home tab type to a fixed index, from 2 through 7.
        TabIndexRegistry.registerAll(
            mapOf(
                HomeTabType.Live to 2,
                HomeTabType.Homework to 3,
                HomeTabType.Lectio to 4,
                HomeTabType.WeiKe to 5,
                HomeTabType.Me to 6,
                HomeTabType.Composition to 7
            )
        )
        PushManager.init(context)
    }

    override fun initInForeground(context: Context) {
        // 加载全局 DI 模块
        loadKoinModules(ComponentScanModule.module)

        // 启动后台任务
        startBackgroundTasks()

        // 注册程序启动完成回调
        StartupManager.addStartAction(::onProgramStarted)
    }

    private fun startBackgroundTasks() {
        // 异步获取功能配置
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            FeatureConfigHelper.fetchAndApplyConfig()
        }

        LocalStateLoader().load()
    }

    private fun onProgramStarted() {
        if (AccountManager.hasAccountInfo()) {
            // 有账户信息才在后台获取账户信息
            CoroutineScope(Dispatchers.Default + SupervisorJob() + NetworkExceptionHandler(isAllowToast = false)).launch {
                // Network errors from this fetch go to NetworkExceptionHandler, which is created
                // with isAllowToast = false.
                AccountManager.fetchCurrentAccountInfo()
            }

            PushManager.registerPush()
        }
    }
}

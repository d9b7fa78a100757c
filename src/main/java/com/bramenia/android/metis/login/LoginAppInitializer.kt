/*
 * Registers the login feature at app startup. The foreground step gives LoginConfig the
 * application context and then loads LoginModule's Koin definitions, and the background step does
 * nothing. KoinStarter is listed as a dependency so that it is initialized before this
 * initializer.
 */
package com.bramenia.android.metis.login

import android.content.Context
import com.bramenia.android.metis.koin.KoinStarter
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup
import unnamed.LoginConfig
import unnamed.LoginModule
import org.koin.core.context.loadKoinModules
import org.koin.ksp.generated.module
import androidx.startup.Initializer

@Startup
class LoginAppInitializer: MetisInitializer() {

    override fun initInForeground(context: Context) {
        LoginConfig.attachApplication(context)
        // LoginConfig looks up its LoginRoleProvider in this module.
        loadKoinModules(LoginModule.module)
    }

    override suspend fun initInBackground(context: Context) {
        /*
         * 后台初始化任务
         */
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        KoinStarter::class.java
    )
}

package com.bramenia.android.metis.login

import android.content.Context
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup
import unnamed.AppConfig2
import androidx.startup.Initializer

@Startup
class LoginAppInitializer: MetisInitializer() {

    override fun initInForeground(context: Context) {
        AppConfig2.attachApplication(context)
    }

    override suspend fun initInBackground(context: Context) {
        /*
         * 后台初始化任务
         */
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
    )
}

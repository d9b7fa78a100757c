/*
 * A startup initializer with no dependencies that configures the shared OkHttpConfig on the
 * foreground path. It installs the DNS lookup, a context-backed cookie jar, a toast callback for
 * messages, the application interceptor list and the server-date network interceptor. Both
 * interceptor lists are lazy, so they are built on the first initInForeground call. The background
 * step does nothing.
 */
package com.bramenia.android.metis.network.config

import android.content.Context

import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup

import okhttp3.Interceptor

import unnamed.AccessTokenInterceptor
import unnamed.AppCookieJar
import unnamed.HttpDnsLookup
import androidx.startup.Initializer
import unnamed.CommonParamsInterceptor
import unnamed.LoggingInterceptor
import unnamed.LoginRequiredInterceptor
import unnamed.ServerDateInterceptor
import unnamed.OkHttpConfig
import unnamed.ReauthInterceptor
import unnamed.ResponseCodeInterceptor
import unnamed.SignInterceptor
import unnamed.ToastUtils3
import unnamed.asLancetHooked

@Startup
class MetisNetworkInitializer : MetisInitializer() {
    override fun dependencies(): List<Class<out Initializer<*>>>
        = emptyList()

    // 拦截器
    private val interceptors: List<Interceptor> by lazy {
        // listOfNotNull keeps the order written here and drops the logging entry when it is null,
        // which happens when AppConfig.isEnabled is false.
        listOfNotNull(
            ReauthInterceptor(),
            ResponseCodeInterceptor(),
            CommonParamsInterceptor(),
            SignInterceptor(),
            // 日志打印拦截器，仅在开启时添加
            createLoggingInterceptor()?.asLancetHooked(),
            LoginRequiredInterceptor(),
            AccessTokenInterceptor().asLancetHooked()
        )
    }

    private fun createLoggingInterceptor(): Interceptor? =
        if (AppConfig.isEnabled) {
            val loggerInterceptor = LoggingInterceptor("metis-api")
            loggerInterceptor.setLevel(LoggingInterceptor.Level.BODY)
            loggerInterceptor
        } else null

    /**
     * The server-time interceptor is installed as network interceptors, which run closer to the
     * socket than the application interceptors.
     */
    private val clients: List<Interceptor> by lazy { listOf(ServerDateInterceptor()) }

    override suspend fun initInBackground(context: Context) {

    }

    override fun initInForeground(context: Context) {
        // The lambda lets OkHttpConfig show a text as a toast on this context; each setter chains
        // on the value that init returns.
        OkHttpConfig.init(context) { text -> ToastUtils3.showToast(context, text) }
            .setDns(HttpDnsLookup)
            .setCookieJar(AppCookieJar(context))
            .setInterceptors(interceptors)
            .setNetworkInterceptors(clients)

    }
}

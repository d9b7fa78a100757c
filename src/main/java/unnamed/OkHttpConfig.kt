/*
 * Holds process-wide OkHttp settings for internal getters to read: DNS, cookie jar, interceptors,
 * network interceptors and the event listener factory, plus an app Context and a toast callback.
 * Public setters return the object itself, so calls can be chained. init must run before
 * getAppContext or getToastHandler, because reading either lateinit field before then throws
 * UninitializedPropertyAccessException. init also passes the context to
 * ConnectivityMonitor.registerCallback.
 */
package unnamed

import android.content.Context
import kotlin.Unit

import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.internal.asFactory

object OkHttpConfig {
    private lateinit var applicationContext: Context
    private lateinit var toast: (String) -> Unit
    private var dns = Dns.SYSTEM
    private var cookieJar: CookieJar = CookieJar.NO_COOKIES
    /**
     * LinkedHashSet keeps the order of addition and skips an interceptor that equals one already
     * present.
     */
    private val interceptors = LinkedHashSet<Interceptor>()
    private val networkInterceptors = LinkedHashSet<Interceptor>()
    /**
     * No setter assigns this field, so getEventListenerFactory always returns the no-op factory
     * built here.
     */
    private var eventListenerFactory: EventListener.Factory = EventListener.NONE.asFactory()

    fun addInterceptors(okHttpInterceptors: List<Interceptor>) = apply {
        this.interceptors.addAll(okHttpInterceptors)
    }

    fun addNetworkInterceptors(okHttpInterceptors: List<Interceptor>) = apply {
        this.networkInterceptors.addAll(okHttpInterceptors)
    }

    fun setCookieJar(cookieJar: CookieJar) = apply {
        this.cookieJar = cookieJar
    }

    fun setDns(dns: Dns) = apply { this.dns = dns }

    fun init(applicationContext: Context, toast: (String) -> Unit): OkHttpConfig {
        setAppContext(applicationContext)
        setToastHandler(toast)
        ConnectivityMonitor.registerCallback(applicationContext)
        return this
    }

    /**
     * Clears the set and then adds the new list, so an empty list leaves no interceptors at all.
     */
    fun setInterceptors(okHttpInterceptors: List<Interceptor>) = apply {
        interceptors.clear()
        addInterceptors(okHttpInterceptors)
    }

    fun setNetworkInterceptors(okHttpInterceptors: List<Interceptor>): OkHttpConfig = apply {
        networkInterceptors.clear()
        addNetworkInterceptors(okHttpInterceptors)
    }

    internal fun setAppContext(appContext: Context) {
        this.applicationContext = appContext
    }

    internal fun setToastHandler(toast: (String) -> Unit) {
        this.toast = toast
    }

    internal fun getAppContext() = applicationContext
    internal fun getCookieJar() = cookieJar
    internal fun getDns() = dns
    internal fun getEventListenerFactory() = eventListenerFactory
    /**
     * Returns the live set rather than a copy, so later add or set calls show through.
     */
    internal fun getInterceptors() = interceptors
    internal fun getNetworkInterceptors() = networkInterceptors
    internal fun getToastHandler() = toast
}

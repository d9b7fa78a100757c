/*
 * Provides init and activity hooks that do nothing, a debug flag fixed at false, and an
 * interceptor factory that ignores both codec functions and returns null.
 */
package unnamed

import android.app.Activity
import android.app.Application

import okhttp3.Interceptor

object InterceptorHelper {
    val debug = false
    fun init(application: Application) {}
    fun onActivity(activity: Activity) {}
    fun createInterceptor(encode: ((String, ByteArray) -> ByteArray)?,
                          decode: ((String, ByteArray) -> ByteArray)?): Interceptor? {
        return null
    }
}

/*
 * Wraps Bundle.putBinder, which needs API level 18, in an object that Java can call statically.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder

import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

import kotlin.jvm.JvmStatic

@RequiresApi(18)
object BundleBinderApi {
    /**
     * DoNotInline keeps this API-18 call in its own method, not copied into callers.
     */
    @DoNotInline
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
        bundle.putBinder(key, binder)
    }
}

/*
 * Wraps Bundle.putSize and putSizeF, which exist only from API 21, in a class marked RequiresApi.
 * DoNotInline stops these calls from being inlined into callers that also run on older releases.
 * Callers must therefore check the SDK level before using it.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal object SizeBundleHelper {
    @DoNotInline
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size?) {
        bundle.putSize(key, value)
    }

    @DoNotInline
    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}

/*
 * Clears the X5 browser core's web view caches for the given context through QbSdk.
 */
package unnamed

import android.content.Context
import com.tencent.smtt.sdk.QbSdk

object WebAppCleaner {
    /**
     * Drops the web view caches earlier pages left; cookies stay, since the login session lives in
     * them.
     */
    fun clean(context: Context) {
        QbSdk.clearAllWebViewCache(context, false)
    }
}

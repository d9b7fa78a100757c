/*
 * Asks QbSdk whether X5 can load, and counts any exception as not enabled.
 */
package unnamed

import com.bramenia.android.metislive.MetisApplication
import com.tencent.smtt.sdk.QbSdk

/** Whether web pages run on the X5 core: only when its core is present and can be loaded. */
object X5Switch {
    fun isEnabled(): Boolean = runCatching { QbSdk.canLoadX5(MetisApplication.getInstance()) }.getOrDefault(false)
}

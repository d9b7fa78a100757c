/*
 * Reads line.separator once and keeps it; the !! throws if the lookup returns null.
 */
package unnamed

import com.bramenia.android.method.call.record.lib.MethodRecordSDK

object LineSeparatorHolder {
    @JvmField
    val lineSeparator: String = MethodRecordSDK.getSystemProperty("line.separator")!!
}

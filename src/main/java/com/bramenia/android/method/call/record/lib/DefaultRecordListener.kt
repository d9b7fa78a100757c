/*
 * Implements both RecordCallListener callbacks the same way: the string passed in is written
 * unchanged as a debug log line.
 */
package com.bramenia.android.method.call.record.lib

import android.util.Log

/**
 * The listener MethodRecordSDK reports to unless told otherwise: each sensitive call or field read
 * goes to the log under the SDK's tag.
 */
class DefaultRecordListener : RecordCallListener {

    override fun onRecordMethodCall(method: String) {
        Log.d("MethodRecordSDK", method)
    }

    override fun onRecordLoadField(field: String) {
        Log.d("MethodRecordSDK", field)
    }
}

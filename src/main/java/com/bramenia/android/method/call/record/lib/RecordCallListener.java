/*
 * Callback that receives text descriptions of sensitive method calls and field loads.
 */
package com.bramenia.android.method.call.record.lib;

public interface RecordCallListener {
    void onRecordMethodCall(String method);
    void onRecordLoadField(String field);
}

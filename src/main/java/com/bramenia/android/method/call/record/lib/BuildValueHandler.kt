/*
 * Maps null to "" so callers always get a non-null String.
 */
package com.bramenia.android.method.call.record.lib

/**
 * Hands back a Build field value read after consent (MethodRecordSDK.recordLoadField); a missing
 * value is "".
 */
object BuildValueHandler {

    @JvmStatic
    fun getBuildValue(value: String?): String = value ?: ""
}

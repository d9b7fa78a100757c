/*
 * Turns an activity's raw result code into a Resource. RESULT_OK carries whatever the subclass
 * extracts from the returned intent. RESULT_CANCELED and any other code carry null output.
 */
package com.bramenia.android.metislive.pickmedia.starter

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import unnamed.Resource
import unnamed.ResultCode
import androidx.activity.result.contract.ActivityResultContract

abstract class AbstractStartResultContract<I, O> : ActivityResultContract<I, Resource<O>>(), Parcelable {

    final override fun parseResult(resultCode: Int, intent: Intent?): Resource<O> {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                val output = extractOutput(intent)
                Resource(ResultCode.RESULT_OK, output)
            }
            Activity.RESULT_CANCELED -> {
                Resource(ResultCode.RESULT_CANCELED, null)
            }
            else -> {
                Resource(ResultCode.OTHER, null)
            }
        }
    }

    /**
     * Called only for RESULT_OK, and the intent may still be null, so implementations must handle
     * a missing intent.
     */
    abstract fun extractOutput(intent: Intent?): O?
}

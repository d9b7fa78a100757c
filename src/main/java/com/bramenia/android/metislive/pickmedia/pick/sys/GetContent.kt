/*
 * Contract for picking a single openable item of a given MIME type through the system
 * ACTION_GET_CONTENT chooser.
 */
package com.bramenia.android.metislive.pickmedia.pick.sys

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.android.parcel.Parcelize

@Parcelize
class GetContent : AbstractStartResultContract<String, Uri?>(){

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }

    override fun extractOutput(intent: Intent?): Uri? {
        // Null when there is no result intent or it holds no data Uri.
        return intent?.data
    }

}

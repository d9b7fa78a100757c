/*
 * Contract for the legacy ACTION_PICK flow, picking one item of the given MIME type and returning
 * its Uri.
 */
package com.bramenia.android.metislive.pickmedia.pick.sys

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.android.parcel.Parcelize

@Parcelize
class Pick : AbstractStartResultContract<String, Uri?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_PICK)
            .setType(input)
    }

    /**
     * Null when there is no result intent or it has no data Uri.
     */
    override fun extractOutput(intent: Intent?): Uri? {
        return intent?.data
    }

}

/*
 * An identity result contract: the caller supplies the complete launch Intent, and the result
 * Intent is returned unchanged, even when it is null.
 */
package com.bramenia.android.metislive.pickmedia.comonstart

import android.content.Context
import android.content.Intent
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.android.parcel.Parcelize

@Parcelize
class StartForResultContract : AbstractStartResultContract<Intent, Intent>(){

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun extractOutput(intent: Intent?): Intent? {
        return intent
    }
}

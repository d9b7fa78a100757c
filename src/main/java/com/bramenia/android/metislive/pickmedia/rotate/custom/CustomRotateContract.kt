/*
 * Connects a caller to the image rotation screen as an activity result contract. createIntent
 * sends the input uri under IMAGE_URI, and extractOutput reads the resulting uri from the returned
 * intent's data. The contract keeps no state, so its parcel form is one int that is written and
 * then discarded.
 */
package com.bramenia.android.metislive.pickmedia.rotate.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract

internal class CustomRotateContract : AbstractStartResultContract<Uri, Uri?>(), Parcelable {

    override fun createIntent(context: Context, input: Uri): Intent {
        // The context must be an Activity, or this cast throws ClassCastException.
        return Intent(context as Activity, MetisImageRotateActivity::class.java).apply {
            putExtra("IMAGE_URI", input)
        }
    }

    override fun extractOutput(intent: Intent?): Uri? {
        // A cancelled screen returns no intent, which gives null here.
        return intent?.data
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CustomRotateContract> {
        override fun createFromParcel(parcel: Parcel): CustomRotateContract {
            parcel.readInt()
            return CustomRotateContract()
        }

        override fun newArray(size: Int): Array<CustomRotateContract?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Exposes a one-call way to register a launcher for OpenDocumentWithMultiType on a
 * FragmentActivity.
 */
package com.bramenia.android.metislive.pickmedia.pick.sys

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic
import unnamed.MultiTypeDocumentInput
import unnamed.StartResultLauncher
import unnamed.StartResultLauncherFactory

object MultiTypeDocumentPicker {

    @JvmStatic
    fun register(activity: FragmentActivity): StartResultLauncher<MultiTypeDocumentInput, Array<Uri>> =
        StartResultLauncherFactory.createLauncher(activity, OpenDocumentWithMultiType())

}

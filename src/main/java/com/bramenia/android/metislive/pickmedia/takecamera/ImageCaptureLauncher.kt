package com.bramenia.android.metislive.pickmedia.takecamera

import android.net.Uri
import androidx.annotation.RequiresPermission
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic
import com.bramenia.android.metislive.pickmedia.takecamera.CameraPermissionPreCheck
import unnamed.StartResultLauncher
import unnamed.StartResultLauncherFactory

object ImageCaptureLauncher {

    /**
     * Declares no specific permission; the camera app launched by the intent takes the picture.
     */
    @RequiresPermission
    @JvmStatic fun registerImageCapture(activity: FragmentActivity): StartResultLauncher<String, Uri?> =
        StartResultLauncherFactory.createLauncher(activity, ImageCapture()) {
            // The lambda checks the camera permission for this activity each time the launcher
            // needs it.
            CameraPermissionPreCheck.check(activity)
        }
}

package com.bramenia.android.metislive.pickmedia.takecamera

import android.net.Uri
import androidx.annotation.RequiresPermission
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic
import com.bramenia.android.metislive.pickmedia.takecamera.CameraPermissionPreCheck
import unnamed.StartResultLauncher
import unnamed.StartResultLauncherFactory
import unnamed.VideoCaptureConfig

object VideoCaptureLauncher {

    /**
     * Register video capture.
     * Declare receive camera permission in your app before use this lancher:
     * <code>uses-permission android:name="android.permission.CAMERA"</code>
     */
    @RequiresPermission
    @JvmStatic fun registerVideoCapture(activity: FragmentActivity): StartResultLauncher<VideoCaptureConfig, Uri?> =
        StartResultLauncherFactory.createLauncher(activity, VideoCapture()) {
            // The check is bound to the same activity the launcher is registered on.
            CameraPermissionPreCheck.check(activity)
        }
}

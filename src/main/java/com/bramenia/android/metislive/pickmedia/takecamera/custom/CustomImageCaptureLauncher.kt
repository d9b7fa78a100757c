/*
 * Builds the launcher for the custom image capture flow.
 */
package com.bramenia.android.metislive.pickmedia.takecamera.custom

import android.net.Uri
import androidx.annotation.RequiresPermission
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metislive.pickmedia.takecamera.CameraPermissionPreCheck
import unnamed.StartResultLauncher
import unnamed.StartResultLauncherFactory

/**
 * Keeps no state; each call builds a new launcher.
 */
object CustomImageCaptureLauncher {
    /**
     * Opens this capture flow with a CustomImageCaptureConfig and returns the resulting Uri;
     * without the camera permission it ends at once (CameraPermissionPreCheck).
     */
    @JvmStatic
    @RequiresPermission
    fun takePicture(activity: FragmentActivity): StartResultLauncher<CustomImageCaptureConfig, Uri?> {
        // The permission check is wrapped in a lambda, so it runs only when the launcher invokes
        // it.
        return StartResultLauncherFactory.createLauncher(activity, ImageCapture(), preCheck = {CameraPermissionPreCheck.check(activity)})
    }
}

/*
 * Checks the CAMERA permission through checkPermission and returns its result unchanged.
 */
package com.bramenia.android.metislive.pickmedia.takecamera

import android.Manifest
import androidx.fragment.app.FragmentActivity
import unnamed.Resource
import unnamed.checkPermission

/**
 * The capture launchers' pre-check: without the camera permission the launch ends at once with
 * PERMISSION_DENIED; null lets the capture start.
 */
object CameraPermissionPreCheck {
    /**
     * O is the launcher's result type; the result is a Resource of it, or null.
     */
    @JvmStatic
    fun <O> check(activity: FragmentActivity): Resource<O>? = activity.checkPermission(Manifest.permission.CAMERA)
}

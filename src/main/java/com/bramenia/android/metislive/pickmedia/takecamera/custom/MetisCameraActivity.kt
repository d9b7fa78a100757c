/*
 * Shows a back-camera preview and returns one picked image URI to the caller. The image is either
 * a rotated, scaled snapshot of the live preview or a gallery image corrected by its EXIF
 * rotation. onResume registers the accelerometer listener and starts the camera when the preview
 * is idle. startCamera asks for camera permission, then binds the preview and capture use cases to
 * this activity's lifecycle once the provider future completes. Both paths store the bitmap
 * through BitmapCacheKey and pass the URI to returnPickedUri, which finishes with RESULT_OK only
 * when ImageStoreLauncher returns a URI.
 */
package com.bramenia.android.metislive.pickmedia.takecamera.custom

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metislive.pickmedia.databinding.MetisPickmediaActivityCameraBinding
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleTracker
import unnamed.BitmapCacheKey
import com.google.common.util.concurrent.ListenableFuture
import unnamed.ImageStoreLauncher
import unnamed.ImageUtils
import unnamed.AppLog
import unnamed.SystemMediaPicker
import unnamed.OrientationSensorListener
import unnamed.PermissionHelper

class MetisCameraActivity : ViewBindBaseActivity<MetisPickmediaActivityCameraBinding>(), OrientationSensorListener.Callback {
    companion object

    private var camera: Camera? = null
    /**
     * Non-null means startCamera has already requested the provider, so repeated calls return
     * early. unbindCameraProvider, which runs just before binding, sets it back to null.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private val TAG = "MetisCameraActivity"

    private val sensorManager: SensorManager by lazy {
        getSystemService(SENSOR_SERVICE) as SensorManager
    }

    private val orientationListener: OrientationSensorListener by lazy {
        OrientationSensorListener(this, this)
    }

    /**
     * Read on first use, which is the first bitmap scaling; the !! throws if the caller put no
     * "CONFIG" extra in the intent.
     */
    private val config: CustomImageCaptureConfig by lazy {
        intent.getParcelableExtra("CONFIG")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        setupClickListeners()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so orientation callbacks, and with them the
        // button rotation, only arrive while the activity is resumed.
        sensorManager.unregisterListener(orientationListener)
    }

    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        // An IDLE stream means nothing is bound yet; the guard in startCamera stops a second
        // provider request while one is still pending.
        if (viewBind.cameraPreview.previewStreamState.value == PreviewView.StreamState.IDLE) {
            startCamera()
        }
        // With no bound camera, or a camera without a flash unit, the torch control shows the off
        // state.
        updateTorchUi()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    private fun setupClickListeners() {
        ViewClickProxy.setSafeClickListener(viewBind.btnTakePicture) {
            // Without camera permission this tap only calls startCamera, which asks for the
            // permission; no picture is taken.
            if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                startCamera()
            } else {
                // The picture is the preview view's current frame, not an ImageCapture result; it
                // is null unless the stream is STREAMING, and null is handed to the store as is.
                val currentPreviewBitmap = getCurrentPreviewBitmap()
                val uri = BitmapCacheKey.store(currentPreviewBitmap)
                returnPickedUri(uri)
            }
        }

        ViewClickProxy.setSafeClickListener(viewBind.btnPickPicture) {
            lifecycleScope.launch {
                // Suspends until the storage permission result arrives; a denial ends the
                // coroutine without feedback.
                val granted = PermissionHelper.request(
                    fragmentActivity, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ).await()
                if (!granted) return@launch
                val result = SystemMediaPicker.pickMedia(fragmentActivity).launchSuspend("image/*")
                val currentUri = result.data
                // A cancelled pick gives no URI, and the tap then does nothing.
                if (currentUri != null) {
                    // Downscaled to config.imageSizePxThreshold; a null result is only logged and
                    // still flows on.
                    val bitmap = ImageUtils.getBitmapFromUriScaled(
                        fragmentActivity, currentUri, config.imageSizePxThreshold
                    )
                    if (bitmap == null) {
                        AppLog.d(TAG, "pick bitmap null. uri: $currentUri")
                    }
                    val rotation = ImageUtils.readExifRotation(fragmentActivity, currentUri)
                    // rotateBitmap both rotates and rescales, so the gallery image gets the same
                    // size bound as a preview snapshot.
                    val pickedImage: Bitmap? = rotateBitmap(bitmap, rotation)
                    if (pickedImage == null) {
                        AppLog.d(TAG, "generate pick image null. uri: $currentUri")
                    }
                    val bitmapUri = BitmapCacheKey.store(pickedImage)
                    returnPickedUri(bitmapUri)
                }
            }

        }

        ViewClickProxy.setSafeClickListener(viewBind.btnTorch) {
            if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                startCamera()
            } else {
                // Starting the camera here does not bind it at once, so on this tap camera is
                // still null and the toggle below does nothing.
                if (viewBind.cameraPreview.previewStreamState.value == PreviewView.StreamState.IDLE) {
                    startCamera()
                }
                // The UI refresh runs on the main executor after the enableTorch future completes,
                // so the button shows the state the camera reached.
                setTorchEnabled(!isTorchOn()) { updateTorchUi() }
            }
        }
        ViewClickProxy.setSafeClickListener(viewBind.imageBack) {
            onBackPressed()
        }
    }

    private fun getCurrentPreviewBitmap(): Bitmap? {
        return when (viewBind.cameraPreview.previewStreamState.value) {
            PreviewView.StreamState.STREAMING -> {
                val previewBitmap = viewBind.cameraPreview.bitmap
                // Reduces the sensor rotation modulo 360; for example 450 becomes 90 before
                // scaling and rotating.
                rotateBitmap(previewBitmap, orientationListener.currentRotation() % 360)
            }
            PreviewView.StreamState.IDLE -> {
                // The camera is restarted and null is returned, so this shutter tap yields no
                // picture.
                startCamera()
                return null
            }
            else -> null
        }
    }

    private fun unbindCameraProvider() {
        // get() blocks until the provider is ready; it is only called from the future's own
        // listener, where it has already completed.
        cameraProviderFuture?.get()?.unbindAll()
        cameraProviderFuture = null
    }

    private fun rotateBitmap(bitmap: Bitmap?, angle: Int): Bitmap? {
        // Both width and height are bounded by the same threshold, and the angle is applied in the
        // same call.
        val scaledBitmap =
            ImageUtils.scaleBitmap(bitmap, config.imageSizePxThreshold, config.imageSizePxThreshold, angle)
        return scaledBitmap
    }


    private fun isTorchOn(): Boolean {
        // No bound camera, or no flash unit, counts as torch off.
        val camera = camera?.takeIf { it.cameraInfo.hasFlashUnit() } ?: return false
        // 1 is CameraX TorchState.ON.
        return camera.cameraInfo.torchState.value == 1
    }

    private fun returnPickedUri(uri: Uri?) {
        // A null URI is only logged, and the activity stays open.
        if (uri == null) {
            AppLog.d(TAG, "uri is null")
            return
        }
        // Turns the torch off before leaving; the call does nothing if no camera is bound.
        setTorchEnabled(false)
        lifecycleScope.launch {
            val result = ImageStoreLauncher.create(this@MetisCameraActivity).launchSuspend(uri)
            val resultUri = result.data
            if (resultUri != null) {
                val intent = Intent()
                intent.data = resultUri
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                BitmapCacheKey.remove(uri)
            }
        }
        // Runs right after the coroutine is launched, not after finish.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun updateTorchUi() {
        val torchOn = isTorchOn()
        viewBind.btnTorch.isSelected = torchOn
        viewBind.tvTorch.text = if (torchOn) {
            "关闭照亮"
        } else {
            "打开照亮"
        }
    }

    /**
     * The target is -degree. If the starting point is more than 180° away, each view first jumps
     * by 360 so the turn is short. For example, from rotation 0 to degree 270 the target is -270
     * and 0-(-270)=270>180. The views snap to -360, which looks the same as 0, then animate 90° to
     * -270 rather than 270°.
     */
    private fun rotateButtons(degree: Float) {
        var beforeRotation = viewBind.imageBack.rotation
        val rotationAngle = -degree
        val tempAngle: Float = beforeRotation - rotationAngle;
        if (Math.abs(tempAngle) > 180) {
            if (tempAngle > 180) {
                beforeRotation -= 360
            } else if (tempAngle < -180) {
                beforeRotation += 360
            }
            viewBind.imageBack.rotation = beforeRotation
            viewBind.btnTakePicture.rotation = beforeRotation

            viewBind.btnTorch.rotation = beforeRotation
            viewBind.btnPickPicture.rotation = beforeRotation
        }
        viewBind.imageBack.animate().rotation(rotationAngle).setDuration(300).setInterpolator(
            AccelerateDecelerateInterpolator()
        ).start()
        viewBind.btnTakePicture.animate().rotation(rotationAngle).setDuration(300).setInterpolator(
            AccelerateDecelerateInterpolator()
        ).start()

        viewBind.btnTorch.animate().rotation(rotationAngle).setDuration(300).setInterpolator(
            AccelerateDecelerateInterpolator()
        ).start()

        viewBind.btnPickPicture.animate().rotation(rotationAngle).setDuration(300).setInterpolator(
            AccelerateDecelerateInterpolator()
        ).start()
    }

    private fun startCamera() {
        if (cameraProviderFuture != null) return
        // Only a grant creates the provider future; the empty denial callback leaves it null, so a
        // later tap asks again.
        PermissionHelper.request(this, arrayOf(Manifest.permission.CAMERA))
            .requestPermissions({
                cameraProviderFuture = ProcessCameraProvider.getInstance(this@MetisCameraActivity)

                // listen camera
                cameraProviderFuture?.addListener({
                    // The listener runs on the main executor after the future completes, so get()
                    // returns without blocking.
                    val cameraProvider: ProcessCameraProvider? = cameraProviderFuture?.get()
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(viewBind.cameraPreview.surfaceProvider)
                    }
                    viewBind.cameraPreview.setScaleType(PreviewView.ScaleType.FILL_CENTER)
                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    val imageCapture = androidx.camera.core.ImageCapture.Builder().apply {
                        // Target rotation is set only when the preview view is attached to a
                        // display.
                        viewBind.cameraPreview.display?.rotation?.let { setTargetRotation(it) }
                    }.build()

                    // bind the use cases to this activity's lifecycle
                    try {
                        // Removes any earlier use cases before binding; this also clears
                        // cameraProviderFuture.
                        unbindCameraProvider()
                        // camera stays null if binding throws, and then torch calls do nothing.
                        camera = cameraProvider?.bindToLifecycle(
                            this@MetisCameraActivity, cameraSelector, imageCapture, preview
                        )
                    } catch (e: Exception) {
                        AppLog.e(this@MetisCameraActivity, "Use case binding failed", e)
                    }
                }, ContextCompat.getMainExecutor(this@MetisCameraActivity))
            }, {})
    }

    private fun setTorchEnabled(enable: Boolean, runnable: Runnable = Runnable {
        /* no op*/
    }) {
        // If no camera is bound, the torch is not changed and the runnable never runs.
        camera?.cameraControl?.enableTorch(enable)?.addListener(runnable, ContextCompat.getMainExecutor(this))
    }

    override fun onOrientationChanged(degrees: Int) {
        rotateButtons(degrees.toFloat())
    }

    override fun onOrientationUnavailable() {
    }
}

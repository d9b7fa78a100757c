/*
 * Provides an abstract back-camera screen that subclasses complete with their own overlay layer,
 * shutter handling and picked-image handling. startCamera asks for the camera permission,
 * throttled by a timestamp in CameraPermissionStore, then gets the CameraX provider, and
 * bindCameraUseCases attaches a preview and an analysis use case to this activity's lifecycle.
 * Each analyzed frame is converted, cropped to the preview's aspect ratio and cached, and
 * captureBitmap returns it rotated to the device orientation. An accelerometer listener registered
 * in onResume and removed in onPause drives the animated counter-rotation of the controls and the
 * posture tips, while the torch state is saved on pause and reapplied after each bind.
 */
package com.bramenia.android.metis.camera

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.camera.databinding.MetisThothActivityTakePhotoCameraBinding
import kotlinx.coroutines.launch
import unnamed.CameraPermissionStore
import unnamed.ImageUtils
import unnamed.AppLog
import unnamed.MediaPickerLauncher
import unnamed.OrientationSensorListener
import unnamed.PictureSelectorInput
import unnamed.YuvToBitmapConverter
import unnamed.hasPermission
import unnamed.setOnSingleClickListener
import unnamed.requestRuntimePermissions

abstract class CameraActivity :
    ViewBindBaseActivity<MetisThothActivityTakePhotoCameraBinding>(),
    OrientationSensorListener.Callback {

    /**
     * Set by startCamera once permission is granted and cleared by unbindCamera; while it is
     * non-null, startCamera returns early, so repeated calls do not start a second provider
     * request.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * Null until bindCameraUseCases succeeds; the torch methods do nothing or report off while it
     * is null.
     */
    private var camera: Camera? = null
    /**
     * Torch state captured in onPause and handed to enableTorch after the next bind, so the torch
     * comes back as it was left.
     */
    private var torchOn: Boolean = false
    /**
     * Latest analyzed frame, already cropped to the preview aspect ratio; it is set to null when
     * conversion yields null, which makes captureBitmap fall back to the preview view.
     */
    private var capturedBitmap: Bitmap? = null


    // 懒加载的转换器和传感器管理器
    private val imageConverter by lazy { YuvToBitmapConverter() }
    private val sensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager }

    private val orientationListener: OrientationSensorListener by lazy { OrientationSensorListener(this, this) }

    companion object {
        /**
         * Stores the current time as the last camera permission request, which
         * isPermissionRequestExpired later compares against.
         */
        private fun PermissionResultCallback(permissionResult: Map<String, Boolean>) {
            // 权限请求被拒绝时，记录当前时间
            CameraPermissionStore.requestedCameraPermissions = System.currentTimeMillis()
        }
    }

    /**
     * 启动相机
     * @param forceShowPermissionDialog 是否强制显示权限对话框
     */
    fun startCamera(forceShowPermissionDialog: Boolean = false) {
        // Skips the start only when all three hold: no camera permission, no forced dialog, and
        // the last recorded request is within 48*60*60*1000 = 172,800,000 ms. With no recorded
        // request, or one older than that, the permission request is shown again.
        if (!hasPermission(Manifest.permission.CAMERA) &&
            !forceShowPermissionDialog &&
            !isPermissionRequestExpired(48 * 60 * 60 * 1000L)
        ) return  // 权限未授予时不启动相机

        AppLog.log("CameraActivity", "startCamera, cameraProviderFuture: $cameraProviderFuture")
        if (cameraProviderFuture != null) {
            return
        }

        // The provider is requested only inside the granted callback, so no CameraX work happens
        // without the permission.
        requestRuntimePermissions(
            arrayOf(Manifest.permission.CAMERA),
            description = "用于完成作文批改"
        ).onResult(
            {
                cameraProviderFuture = ProcessCameraProvider.getInstance(this)

                // The listener runs on the main executor after the future completes, so the get()
                // in bindCameraUseCases does not block.
                cameraProviderFuture?.addListener(
                    { bindCameraUseCases() },
                    ContextCompat.getMainExecutor(this)
                )
            },
            { permissionResult -> PermissionResultCallback(permissionResult) }
        )
    }

    /**
     * Subclasses return false to keep onPostureStateChanged from overriding tips they set by hand
     * through the setters below.
     */
    open fun shouldUpdatePostureTips(): Boolean = true

    override fun onPostureStateChanged() {
        if (shouldUpdatePostureTips()) {
            updatePostureTipsVisibility()
        }
    }

    /**
     * 立即捕获并返回当前帧Bitmap
     */
    fun captureBitmap(): Bitmap? {
        // Prefers the cached analysis frame; only when it is null does it read the live preview,
        // and when the preview is IDLE it also restarts the camera and yields null for this call.
        val result: Bitmap? = capturedBitmap?.let { Bitmap.createBitmap(it) }
            ?: run {
                val streamState = viewBind.cameraPreview.previewStreamState.value
                if (streamState == PreviewView.StreamState.STREAMING) {
                    viewBind.cameraPreview.bitmap    // 实时获取当前帧
                } else {
                    if (streamState == PreviewView.StreamState.IDLE) {
                        startCamera()
                    }
                    null
                }
            }

        // The result, whether from the analysis frame or the preview, is turned to the current
        // device orientation; a null result stays null.
        return rotateBitmap(result, getRotationDegrees())
    }

    /**
     * 解绑相机
     */
    fun unbindCamera() {
        // get() blocks if the provider future has not completed yet. Clearing the field lets the
        // next startCamera request a fresh provider.
        cameraProviderFuture?.get()?.unbindAll()
        cameraProviderFuture = null
    }

    /**
     * Visibility follows the orientation listener's own judgement rather than a value passed in.
     */
    fun updatePostureTipsVisibility() {
        viewBind.cameraPostureTips.root.visibility =
            if (orientationListener.shouldShowPostureTips()) View.VISIBLE else View.GONE
    }

    /**
     * 设置姿势提示的可见性
     */
    fun setPostureTipsVisible(visible: Boolean) {
        viewBind.cameraPostureTips.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPostureIconVisible(visible: Boolean) {
        viewBind.cameraPostureTips.ivTipIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置姿势提示的文本内容
     */
    fun setPostureTip(tip: String) {
        viewBind.cameraPostureTips.tvTip.text = tip
    }

    @SuppressLint("MissingPermission")
    private fun setupClickListeners() {
        // 拍照按钮

        viewBind.btnTakePicture.setOnSingleClickListener {
            // Without permission the shutter forces the dialog, bypassing the 48-hour throttle in
            // startCamera.
            if (!hasPermission(Manifest.permission.CAMERA)) {
                startCamera(true)
            } else {
                onTakePicture()
            }
        }

        // 选择图片按钮
        viewBind.btnPickPicture.setOnSingleClickListener {
            lifecycleScope.launch {
                // Suspends until the storage permission result arrives; a denial ends the click
                // with nothing picked.
                val handler = fragmentActivity.requestRuntimePermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    description = "用于完成作文批改"
                )
                val permitted = handler.await()
                if (!permitted) return@launch
                // A count of zero or less, as a subclass may return once enough pages exist, skips
                // the picker entirely.
                val pagesToChoose = getRequiredPhotoCount()
                if (pagesToChoose <= 0) return@launch
                val launcher = MediaPickerLauncher.pickFilesLauncher(this@CameraActivity)
                val pickerOptions = PictureSelectorInput.create()
                pickerOptions.setMaxCount(pagesToChoose)
                val result = launcher.launchSuspend(pickerOptions)
                val selectedFiles = result.data
                // Each selected URI is passed to onImagePicked separately, in the order the picker
                // returns them; a null result calls nothing.
                selectedFiles?.second?.forEach { uri ->
                    onImagePicked(uri)
                }
            }
        }

        // 手电筒按钮
        viewBind.btnTorch.setOnSingleClickListener {
            // 未授予相机权限时打开相机（会自动向用户请求相机权限），此时手电筒按钮不执行任何行为
            if (!hasPermission(Manifest.permission.CAMERA)) {
                // This non-forced call is still subject to the 48-hour throttle, so the click may
                // do nothing.
                startCamera()
            } else {
                // Restarts a stopped preview before toggling; if camera is still null the toggle
                // has no effect.
                if (viewBind.cameraPreview.previewStreamState.value == PreviewView.StreamState.IDLE) {
                    startCamera()
                }
                toggleTorch()
            }
        }

        // 返回按钮
        viewBind.imageBack.setOnClickListener {
            onBackPressed()
        }

        // 设置聚焦视图为九宫格模式
        viewBind.cameraFocusView.setNinePalaceVisibility(true)

        // Gives the subclass its chance to fill the overlay container once the default buttons are
        // wired.
        setupLayerContainer(viewBind.layerContainer)
    }

    /**
     * 获取必要时可旋转自身的可旋转视图列表
     */
    open fun getRotatableViews(): List<View> {
        return emptyList()
    }

    /**
     * 设置图层容器
     */
    abstract fun setupLayerContainer(container: ConstraintLayout)


    open fun getRequiredPhotoCount(): Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the listeners are attached to the binding the base activity
        // creates.
        setupClickListeners()
    }

    /**
     * 处理选择图片事件
     */
    abstract fun onImagePicked(uri: Uri)

    /**
     * 处理拍照事件
     */
    abstract fun onTakePicture()

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(orientationListener)
        // Read before the activity stops, while camera still reports its current torch state.
        torchOn = isTorchEnabled()
    }

    override fun onResume() {
        super.onResume()
        // Accelerometer updates feed onOrientationChanged and onPostureStateChanged only between
        // onResume and onPause.
        sensorManager.registerListener(
            orientationListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
        // A preview that is already streaming is left alone, so resuming does not rebind
        // needlessly.
        if (viewBind.cameraPreview.previewStreamState.value == PreviewView.StreamState.IDLE) {
            if (viewBind.cameraPreview.isAttachedToWindow) {
                startCamera()
            } else {
                // startCamera needs an attached preview, so the start waits until attachment; the
                // listener removes itself, making it fire only once.
                viewBind.cameraPreview.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            viewBind.cameraPreview.removeOnAttachStateChangeListener(this)
                            startCamera()
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    }
                )
            }
        }
    }

    override fun onOrientationChanged(orientation: Int) {
        rotateViews(orientation.toFloat())
    }

    /**
     * 检查权限请求是否可展示
     * @param expire: 请求权限后可展示权限申请弹窗的间隔
     */
    fun isPermissionRequestExpired(expire: Long): Boolean {
        // A value of zero or less means no request was recorded, so the dialog may be shown.
        // Example: a request 10 hours ago with a 48-hour expire gives false.
        val lastRequestTime = CameraPermissionStore.requestedCameraPermissions
        if (lastRequestTime <= 0) return true
        return System.currentTimeMillis() - lastRequestTime > expire
    }

    private fun bindCameraUseCases() {
        // Reads the provider before unbindCamera below clears cameraProviderFuture, so the local
        // reference stays usable for binding.
        val cameraProvider = cameraProviderFuture?.get()

        // 配置预览用例
        val preview = Preview.Builder()
            .setTargetAspectRatio(1)
            .build()
        preview.setSurfaceProvider(viewBind.cameraPreview.surfaceProvider)
        // FILL_CENTER crops the preview to fill the view, which is why analysis frames are cropped
        // to the view's width/height ratio.
        viewBind.cameraPreview.scaleType = PreviewView.ScaleType.FILL_CENTER

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // 配置图像分析用例
        val imageAnalyzer = ImageAnalysis.Builder()
            .setTargetAspectRatio(1)
            .setBackpressureStrategy(1)
            .setOutputImageRotationEnabled(true)
            .setTargetRotation(viewBind.cameraPreview.display.rotation)
            .build()

        // Frames are analyzed on the main thread, the same thread that the click handlers run on.
        imageAnalyzer.setAnalyzer(ContextCompat.getMainExecutor(this)) { image ->
            analyzeImage(image)
        }

        try {
            // 解绑所有用例后重新绑定
            unbindCamera()
            // Binding to this activity lets CameraX start and stop the camera with the activity
            // lifecycle.
            camera = cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                imageAnalyzer,
                preview
            )

            // Keeps the torch button's selected state in step with every torch change, including
            // ones made by enableTorch just below.
            camera?.cameraInfo?.torchState?.observe(this) {
                updateTorchButton()
            }
            // 应用保存的手电筒状态
            camera?.cameraControl?.enableTorch(torchOn)
        } catch (exc: Exception) {
            // On failure the exception is only logged; camera keeps its previous value.
            AppLog.error(this, "Use case binding failed", exc)
        }
    }

    private fun analyzeImage(imageProxy: ImageProxy) {
        // Cropping uses the preview view's current pixel size, so the cached frame matches the
        // visible area.
        val bitmap = imageConverter.toBitmap(imageProxy)?.let {
            ImageUtils.cropToAspectRatio(
                it,
                Rational(viewBind.cameraPreview.width, viewBind.cameraPreview.height)
            )
        }

        capturedBitmap = bitmap

        imageProxy.close() // 必须关闭以释放资源
    }

    /**
     * 旋转视图
     */
    private fun rotateViews(degrees: Float) {
        // Only imageBack's rotation is read; all other rotated views are assumed to share it.
        val currentRotation = viewBind.imageBack.rotation
        val targetRotation = -degrees

        // 计算旋转方向的最短路径
        val delta = currentRotation - targetRotation
        // Prevents the long way round. Example: current 0, degrees 270 gives target -270 and delta
        // 270, so views jump to -360 and animate 90 degrees to -270. Current -270, degrees 0 gives
        // delta -270, so views jump to 90 and animate back to 0.
        if (kotlin.math.abs(delta) > 180) {
            // 需要进行跨越0度的旋转
            val adjustedRotation = when {
                delta > 180 -> currentRotation - 360
                delta < -180 -> currentRotation + 360
                else -> currentRotation
            }
            viewBind.imageBack.rotation = adjustedRotation
            viewBind.btnTakePicture.rotation = adjustedRotation
            viewBind.btnTorch.rotation = adjustedRotation
            viewBind.btnPickPicture.rotation = adjustedRotation
            viewBind.cameraPostureTips.root.rotation = adjustedRotation
            getRotatableViews().forEach { v ->
                v.rotation = adjustedRotation
            }
        }

        // 使用动画效果
        viewBind.imageBack.animate()
            .rotation(-degrees)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        // The animations below repeat the same 300 ms eased rotation for every control and for
        // getRotatableViews.
        viewBind.btnTakePicture.animate()
            .rotation(-degrees)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        viewBind.btnTorch.animate()
            .rotation(-degrees)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        viewBind.btnPickPicture.animate()
            .rotation(-degrees)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        viewBind.cameraPostureTips.root.animate()
            .rotation(-degrees)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        getRotatableViews().forEach { v ->
            v.animate()
                .rotation(-degrees)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }

    /**
     * 返回当前设备方向对应的旋转角度
     */
    fun getRotationDegrees(): Int {
        // Reduces the listener's rotation modulo 360, so 360 becomes 0 before the bitmap is
        // rotated.
        return orientationListener.currentRotation() % 360
    }

    /**
     * 旋转位图
     *
     */
    fun rotateBitmap(bitmap: Bitmap?, rotate: Int): Bitmap? {
        return bitmap?.let {
            ImageUtils.rotateIfNeeded(it, rotate)
        }
    }

    /**
     * 设置聚焦视图可见性
     */
    fun setFocusViewVisible(visible: Boolean) {
        viewBind.cameraFocusView.setNinePalaceVisibility(visible)
    }

    /**
     * 切换手电筒状态
     */
    fun toggleTorch() {
        // Reads the current state first, so each call flips the torch; while camera is null
        // nothing happens.
        camera?.cameraControl?.enableTorch(!isTorchEnabled())
    }

    fun isTorchEnabled(): Boolean {
        // The torch state is read only when the camera has a flash unit; otherwise it is reported off.
        return if (camera?.cameraInfo?.hasFlashUnit() == true) {
            // 1 即手电筒开启状态
            camera?.cameraInfo?.torchState?.value == 1
        } else {
            false
        }
    }

    fun updateTorchButton() {
        // Called from the torch state observer, so the button tracks the real torch rather than
        // clicks.
        viewBind.btnTorch.isSelected = isTorchEnabled()
    }
}

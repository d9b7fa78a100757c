/*
 * Runs a full-screen camera screen for photographing homework, where a transparent web page on top
 * drives the camera through bridge beans and receives the results back. Each bean from
 * CameraWebViewPlugin is sent on the UI thread to a handler that sizes the preview, opens or
 * closes the camera, toggles the torch, runs page-corner recognition, or takes a photo and returns
 * it as a base64 JPEG data URL. Camera state lives in mutable fields: the provider future, the
 * bound camera, an optional ImageCapture, the latest analyzer frame and the last recognition
 * result. The page must open the camera before frames, torch or photos exist. Image requests try
 * sources in a fixed order: the analyzer frame first, then a still capture, then the preview
 * bitmap.
 */
package com.bramenia.android.metis.webapi.impl.homework

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Rational
import android.util.Size
import android.view.ViewGroup
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metis.data.common.UnProguard
import com.bramenia.android.metis.redress.RedressObserver
import com.bramenia.android.metis.webapi.impl.databinding.ActivityHomeworkCameraBinding
import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleTracker
import unnamed.AppLog
import android.util.Base64
import unnamed.BitmapUtils
import unnamed.CameraDeviceConfig
import unnamed.DimenUtils
import unnamed.ImageProxyConverter
import com.bramenia.android.common.webview.base.JsBridgeBean
import unnamed.BitmapWithPoints
import unnamed.CameraWebViewPlugin
import unnamed.RedressManager
import unnamed.PermissionHelper
import unnamed.PermissionManager
import unnamed.PermissionRequestListener
import unnamed.LoggerHolder
import unnamed.doTrigger
import unnamed.dp
import unnamed.scaledBy
import unnamed.SystemUiUtils
import com.bramenia.android.metis.previewdoc.ActivityLauncher

/**
 * @description
 * 拍照上传作业的相机页面
 */
@ExperimentalCamera2Interop
class HomeworkCameraActivity : BaseActivity() {
    companion object Launcher {
        /**
         * Puts the query under the same extra key that onCreate reads with a non-null assertion,
         * so starting the activity any other way throws there.
         */
        fun launch(activity: Activity, query: String) {
            val intent = Intent(activity, HomeworkCameraActivity::class.java)
                .apply {
                    putExtra("HOMEWORK_CAMERA_URL", query)
                }
            when (activity) {
                is Context -> ActivityLauncher.startActivity(activity, intent)
                else -> activity.startActivity(intent)
            }
        }
    }

    /**
     * Log tag for the warnings and errors this activity writes to AppLog.
     */
    private val tag = "HomeworkCameraActivity"

    /**
     * Lazy, so the binding is created on first use, which is the setContentView call in
     * initContentView.
     */
    private val binding by lazy { ActivityHomeworkCameraBinding.inflate(layoutInflater) }
    private val webApp by lazy { binding.webAppWithState.webApp }
    private val logger by lazy { LoggerHolder.createLogger() }
    /**
     * Separate converter instances for the analyzer stream and for still captures, so the two
     * paths never share one object.
     */
    private val analyzerConverter by lazy { ImageProxyConverter() }
    private val captureConverter by lazy { ImageProxyConverter() }

    /**
     * Computed once. PREVIEW is always present, and ANALYZER is added unless a configured entry
     * fully matches both Build.MANUFACTURER and Build.MODEL as regexes. A null config list matches
     * nothing, so the analyzer stays enabled.
     */
    private val supportedStrategies by lazy {
        // 配置中匹配到的机型不使用帧分析
        val matchedDevice = CameraDeviceConfig.analyzerDisabledDevices?.firstOrNull {
            Regex(it.manufacturer).matches(Build.MANUFACTURER) && Regex(it.model).matches(Build.MODEL)
        }
        listOfNotNull(
            ImageSourceStrategy.PREVIEW,
            if (matchedDevice == null) ImageSourceStrategy.ANALYZER else null
        )
    }

    /**
     * Frame size threshold in px for captureImage. An analyzer frame is used if either side
     * reaches it, so 1280x720 is used and 960x720 falls through to the other sources.
     */
    private val maxAnalyzerSize = 1000

    /**
     * Replaced by each analyzed frame on the main thread and read by captureImage, which copies it
     * before use.
     */
    private var analyzerBitmap: Bitmap? = null // 缓存当前相机帧，原始方向
    private var preview: Preview? = null
    /**
     * Non-null from the moment the camera is requested until releaseCamera runs. It doubles as the
     * guard against opening the camera twice.
     */
    private var cameraFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Last page-recognition result from a non-preview frame, reused by getPhotoBitmap instead of
     * recapturing.
     */
    private var ladderResult: BitmapWithPoints? = null

    private lateinit var url: String
    /**
     * Camera permission as recorded at onStop. It is null when no stop happened since the last
     * resume, for example on the first resume.
     */
    private var permissionGrantedOnStop: Boolean? = null

    // for UnProguard
    enum class ImageSourceStrategy : UnProguard {
        ANALYZER, CAPTURE, PREVIEW
    }

    // for UnProguard
    enum class CameraState : UnProguard {
        /**
         * The lowercase names are sent verbatim to the page by setCameraState, so renaming a
         * constant changes what the page receives.
         */
        initDone, error, stop
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this) // Activity 启动分析
        super.onCreate(savedInstanceState)

        SystemUiUtils.setImmersiveMode(window.decorView) // 启动沉浸式
        url = intent.getStringExtra("HOMEWORK_CAMERA_URL")!!

        lifecycle.addObserver(RedressObserver(application, true))

        initWebView()
    }

    override fun onDestroy() {
        binding.webAppWithState.destroyWebApp()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        val currentPermission = PermissionManager.Request.isGranted(this, Manifest.permission.CAMERA)
        // A permission change made while the activity was stopped, for example in system settings,
        // triggers a full page reload.
        if (permissionGrantedOnStop != null && permissionGrantedOnStop != currentPermission) {
            reloadAfterPermissionChange()
        }
        // Cleared so that a later resume without an intervening stop does not compare against a
        // stale value.
        permissionGrantedOnStop = null

        ActivityLifecycleTracker.onActivityResume(this) // Activity 启动分析
    }

    override fun onStart() {
        super.onStart()
        // Keeps the page informed of foreground state, paired with the false dispatch in onStop.
        webApp.dispatchVisibilityChange(true)
    }

    override fun onStop() {
        super.onStop()
        webApp.dispatchVisibilityChange(false)

        // Recorded after the web app is told it is hidden, so onResume can detect a change made
        // while away.
        permissionGrantedOnStop = PermissionManager.Request.isGranted(this, Manifest.permission.CAMERA)
    }

    override fun initContentView() {
        setContentView(binding.root)
    }

    private fun initWebView() {
        webApp.addWebAppApi(CameraWebViewPlugin(webApp, ::onJsBridgeBean))
        webApp.setBackgroundColor(Color.TRANSPARENT)
        setupLongClick()
        loadUrl()
    }

    private fun setupLongClick() {
        webApp.apply {
            isLongClickable = true
            // Returning true consumes every long press, so the WebView's default long-press
            // handling never runs.
            setOnLongClickListener {
                true
            }
        }
    }

    private fun loadUrl() {
        webApp.loadUrl(url)
    }

    private fun reloadAfterPermissionChange() {
        // Loads a blank page first and posts the real load, so the page starts fresh and sees the
        // new permission state.
        webApp.loadUrl("about:blank")
        webApp.post {
            loadUrl()
        }
    }

    private fun onJsBridgeBean(bean: JsBridgeBean?) {
        // Bridge callbacks may arrive off the UI thread, so all view and camera work is moved
        // there. Null beans are dropped without any reply.
        if (bean != null) runOnUiThread {
            when (bean) {
                // 基础端能力
                is SetCameraViewSizeBean -> setCameraViewSize(bean)
                is SwitchCameraStateBean -> switchCameraState(bean)
                is SendCameraDataBean -> toggleTorch(bean)
                // 互动端能力
                is GetLadderRecognitionBean -> lifecycleScope.launch { handleLadderRecognition(bean) }
                is TakePhotoBean -> lifecycleScope.launch { handleTakePhoto(bean) }
                else -> Unit
            }
        }
    }

    private fun setCameraViewSize(bean: SetCameraViewSizeBean) {
        val params = binding.cameraPreview.layoutParams as ViewGroup.MarginLayoutParams
        // Top and height arrive in dp and are converted to px. For example, 300 dp at a density of
        // 3 gives a 900 px height.
        params.topMargin = bean.top.dp(binding.root.context)
        params.height = bean.height.dp(binding.root.context)
        binding.cameraPreview.layoutParams = params
        // 更新裁切比例
        imageCapture?.setCropAspectRatio(
            Rational(
                binding.cameraPreview.width,
                params.height
            )
        )
        bean.trigger(webApp, null, null)
    }

    private fun switchCameraState(bean: SwitchCameraStateBean) {
        if (bean.isToOpen) requestCameraAndStart(bean) else closeCamera(bean)
    }

    @SuppressLint("RestrictedApi")
    private fun requestCameraAndStart(bean: SwitchCameraStateBean) {
        // A second open request is ignored without any reply until closeCamera clears the future.
        if (cameraFuture != null) return
        PermissionHelper.request(this, arrayOf(Manifest.permission.CAMERA),
            rationale = "请允许星河使用摄像头，用于拍照上传作业",
            permissionRequestListener = object : PermissionRequestListener(this@HomeworkCameraActivity) {
                override fun onRequestDenied(permissionRequest: PermissionManager.Request) {
                    // Reports error 301 to the page, then offers the settings dialog. Cancelling
                    // that dialog finishes the activity.
                    bean.trigger(webApp, 301) // 用户未授权相机权限
                    PermissionRequestListener.showSettingsDialog(this@HomeworkCameraActivity, Manifest.permission.CAMERA, onCancel = { finish() })
                }
            }).onResult(
            onAllGranted = {
                cameraFuture = ProcessCameraProvider.getInstance(this)
                cameraFuture?.addListener({
                    // The listener runs on the main executor, so the preview view sizes read here
                    // are its laid-out px sizes.
                    val cameraProvider = cameraFuture?.get()
                    val previewSize = Size(binding.cameraPreview.width, binding.cameraPreview.height)
                    val preview = Preview.Builder()
                        .setTargetResolution(previewSize)
                        .build()
                        .apply { setSurfaceProvider(binding.cameraPreview.surfaceProvider) }
                    this.preview = preview
                    binding.cameraPreview.scaleType = PreviewView.ScaleType.FILL_CENTER // 设置画面填充方式
                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    // At most one extra use case is bound next to the preview: an analyzer if
                    // allowed, otherwise an ImageCapture, otherwise none.
                    val builtCamera = when {
                        supportedStrategies.contains(ImageSourceStrategy.ANALYZER) ->
                            ImageAnalysis.Builder()
                                .setTargetResolution(previewSize)
                                .setBackpressureStrategy(1)
                                .setOutputImageRotationEnabled(true)
                                .setTargetRotation(binding.cameraPreview.display.rotation)
                                .build()
                                .apply {
                                    // Each frame arrives already rotated, since output rotation is
                                    // enabled. It is cropped to the preview aspect ratio so frame
                                    // coordinates line up with what the user sees.
                                    setAnalyzer(ContextCompat.getMainExecutor(this@HomeworkCameraActivity)) { image ->
                                        analyzerBitmap = analyzerConverter.toBitmap(image)?.let {
                                            BitmapUtils.cropToAspectRatio(
                                                it,
                                                Rational(binding.cameraPreview.width, binding.cameraPreview.height)
                                            )
                                        } // 保留旋转信息
                                        // Closing the proxy lets the analyzer deliver the next
                                        // frame.
                                        image.close()
                                    }
                                }
                        supportedStrategies.contains(ImageSourceStrategy.CAPTURE) -> {
                            ImageCapture.Builder()
                                .setTargetResolution(previewSize)
                                .setJpegQuality(35)
                                .setTargetRotation(binding.cameraPreview.display.rotation)
                                .build()
                                .apply {
                                    // 更新裁切比例
                                    setCropAspectRatio(Rational(binding.cameraPreview.width, binding.cameraPreview.height))
                                    // Stored so setCameraViewSize and captureImageWithStrategy can
                                    // reach it. Only this branch assigns it.
                                    imageCapture = this
                                }
                        }
                        else -> null
                    }
                    // unbindAll drops any earlier use cases before binding. The use case list
                    // skips null, so a preview-only setup binds just the preview.
                    try {
                        // reset
                        cameraProvider?.unbindAll()

                        // get a camera priority by rear camera
                        val camera = cameraProvider?.bindToLifecycle(
                            this,
                            cameraSelector,
                            *listOfNotNull(this.preview, builtCamera).toTypedArray()
                        )

                        this.camera = camera
                        // Success answers the bean with no error, then broadcasts initDone to the
                        // page.
                        bean.trigger(webApp, null)
                        setCameraState(CameraState.initDone)
                    } catch (e: Exception) {
                        AppLog.warn(tag, "Use case binding failed", e)
                        // Any binding exception answers with error 1000 and broadcasts stop
                        // instead of initDone.
                        bean.trigger(webApp, 1000, null) // 相机打开失败
                        setCameraState(CameraState.stop)
                    }
                }, ContextCompat.getMainExecutor(this))
            },
            onDenied = {
                finish()
            }
        )
    }

    private fun releaseCamera() {
        // Calls get() on the provider future, then clears it so a later open request is accepted
        // again.
        cameraFuture?.get()?.unbindAll()
        cameraFuture = null
    }

    private fun closeCamera(bean: SwitchCameraStateBean) {
        // The torch is switched off while the camera is still bound, before the use cases are
        // unbound.
        setTorchEnabled(false)
        releaseCamera()
        bean.trigger(webApp, null)
        setCameraState(CameraState.stop)
    }

    /**
     * Does nothing when no camera is bound. Otherwise the callback runs on the main thread once
     * the torch request completes.
     */
    private fun setTorchEnabled(enabled: Boolean, onCallback: Runnable = Runnable { }) {
        // support auto trigger flash
        camera?.cameraControl
            ?.enableTorch(enabled)
            ?.addListener(onCallback, ContextCompat.getMainExecutor(this))
    }

    private fun toggleTorch(bean: SendCameraDataBean) {
        // Without a flash unit or a bound camera, the bean gets no reply at all.
        if (camera?.cameraInfo?.hasFlashUnit() != true) return

        if (bean.isTorch) {
            // Turns the torch on only from state 0 and off only from state 1. For any other or
            // unknown state nothing is sent, so the page is answered only after an actual switch.
            camera?.cameraInfo?.torchState?.value?.takeIf { it == 0 }?.let {
                setTorchEnabled(true) { bean.trigger(webApp, null, null) }
            }
        } else {
            camera?.cameraInfo?.torchState?.value?.takeIf { it == 1 }?.let {
                setTorchEnabled(false) { bean.trigger(webApp, null, null) }
            }
        }
    }

    private suspend fun handleLadderRecognition(bean: GetLadderRecognitionBean) {
        // 优先使用分析或抓取的最新帧，同步操作，快速缓存
        val result = captureImage(false)
        val strategy = result?.first
        val bitmap = result?.second

        // The factor maps bitmap pixels to preview dp, as the preview width over the bitmap width
        // divided by the px of one dp: a 1080 px wide preview, a 720 px bitmap and a density of 3 give
        // 1.5 / 3 = 0.5. With no bitmap the factor is 1 and the points are null anyway.
        val scaledK3 = if (bitmap == null) 1f else (binding.cameraPreview.width.toFloat() / bitmap.width) / DimenUtils.dpToPx(1, this)

        // Recognition runs only when some frame was obtained. Its points are scaled to preview dp
        // before they are sent.
        val ladderResult = if (bitmap == null) null else RedressManager.redressPage(bitmap)
        // Results from preview bitmaps are not cached, so a later corrected photo recaptures
        // instead of reusing them.
        this.ladderResult = if (strategy == ImageSourceStrategy.PREVIEW) null else ladderResult
        bean.trigger(webApp, null, ladderResult?.points.scaledBy(scaledK3))
    }

    /**
     * Produces the photo for the page, either page-corrected or raw. The image is bounded by
     * resize and encoded as JPEG at quality 90.
     */
    private suspend fun handleTakePhoto(bean: TakePhotoBean) {
        val startTimer = SystemClock.elapsedRealtime()

        var originBitmap: Bitmap?
        var hasRedress = false
        // 使用梯形校正后的图片，或实时抓取原图
        originBitmap = if (bean.ladderCorrection) {
            // Set as soon as correction is requested, even if no corrected bitmap comes back.
            hasRedress = true
            getPhotoBitmap()
        } else {
            val captureEnable = supportedStrategies.contains(ImageSourceStrategy.CAPTURE)
            // Raw photos may use a full still capture when CAPTURE is among the strategies, unlike
            // the recognition path.
            captureImage(captureEnable)?.second
        }

        val originWidth = originBitmap?.width
        val originHeight = originBitmap?.height

        // A null source or a failed resize yields null, which is reported to the page as error
        // 500.
        val newBitmap = BitmapUtils.resize(originBitmap, 1280, 1920, 0)

        if (newBitmap != null) {
            // 返回原图
            val outputStream = ByteArrayOutputStream()
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            val result = "data:image/jpeg;base64," + Base64.encodeToString(outputStream.toByteArray(), 0)
            bean.trigger(webApp, null, result)
        } else {
            // 原图不存在，返回 null
            bean.trigger(webApp, 500, null) // 拍照失败
        }

        // Logged for both success and failure, with the source size, the result size and the
        // elapsed time.
        logger
            .extra("originWH", "$originWidth,$originHeight")
            .extra("resultWH", "${newBitmap?.width},${newBitmap?.height}")
            .extra("hasRedress", hasRedress)
            .extra("duration", SystemClock.elapsedRealtime() - startTimer)
            .log("/event/cameraWebPage/takePhotoBridge")
    }

    /**
     * Reuses the cached recognition result if one exists. Otherwise it takes a fresh image and
     * corrects it, returning null if either step yields nothing.
     */
    private suspend fun getPhotoBitmap(): Bitmap? {
        return (ladderResult ?: run {
            val captureEnable = supportedStrategies.contains(ImageSourceStrategy.CAPTURE)
            captureImage(captureEnable)?.second?.let {
                RedressManager.redressPage(it)
            }
        })?.bitmap
    }

    /**
     * Returns the chosen source with its bitmap, or null when none of the sources gives an image.
     * The timing and sizes are logged in every case.
     */
    private suspend fun captureImage(captureEnable: Boolean): Pair<ImageSourceStrategy, Bitmap>? {
        val startTimer = SystemClock.elapsedRealtime()

        val bitmap = run {
            var temp: Pair<ImageSourceStrategy, Bitmap>? = null
            analyzerBitmap?.let {
                // 帧尺寸过小时不使用分析帧
                if (!(it.width < maxAnalyzerSize && it.height < maxAnalyzerSize)) {
                    // The cached frame is copied, so later analyzer updates to the field do not
                    // affect the bitmap handed out.
                    temp = Pair(
                        ImageSourceStrategy.ANALYZER,
                        Bitmap.createBitmap(it) // TODO 是否有必要复制
                    )
                }
            }
            if (temp == null) {
                // A still capture is tried only when the caller allows it and no usable analyzer
                // frame exists.
                val bitmap = if (captureEnable) captureImageWithStrategy() else null
                temp = if (bitmap != null) {
                    Pair(ImageSourceStrategy.CAPTURE, bitmap)
                } else {
                    // The preview bitmap is taken only while the preview is actually streaming.
                    // Otherwise the result is null.
                    val bitmap = binding.cameraPreview.takeIf {
                        supportedStrategies.contains(ImageSourceStrategy.PREVIEW) && it.previewStreamState.value == PreviewView.StreamState.STREAMING
                    }?.bitmap
                    if (bitmap != null) Pair(ImageSourceStrategy.PREVIEW, bitmap) else null
                }
            }
            temp
        }
        logger
            .extra("duration", SystemClock.elapsedRealtime() - startTimer)
            .extra("isCaptureEnable", captureEnable)
            .extra("supportedImageSourceStrategies", supportedStrategies)
            .extra("analyzerSize", "${analyzerBitmap?.width}x${analyzerBitmap?.height}")
            .extra("previewSize", "${binding.cameraPreview.width}x${binding.cameraPreview.height}")
            .extra("strategy", bitmap?.first?.name)
            .extra("bitmapSize", "${bitmap?.second?.width}x${bitmap?.second?.height}")
            .log("/event/cameraWebPage/getOriginBitmap")
        return bitmap
    }

    private suspend fun captureImageWithStrategy(): Bitmap? {
        if (imageCapture == null) return null
        // Suspends the caller until ImageCapture reports success or error. Both callbacks run on
        // the main executor.
        return suspendCoroutine { continuation ->
            val startTimer = SystemClock.elapsedRealtime()
            imageCapture?.takePicture(ContextCompat.getMainExecutor(this@HomeworkCameraActivity), object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    logger
                        .extra("duration", SystemClock.elapsedRealtime() - startTimer)
                        .extra("format", image.format)
                        .extra("size", "${image.width}x${image.height}")
                        .extra("rotationDegrees", image.imageInfo.rotationDegrees)
                        .log("/event/cameraWebPage/onCaptureSuccess")

                    val result = captureConverter.toBitmap(image)?.let {
                        // Unlike analyzer frames, captures are rotated here by the reported
                        // rotation degrees.
                        BitmapUtils.rotate(it, image.imageInfo.rotationDegrees)
                    }
                    // The proxy is closed after resuming, once the converter has produced its
                    // bitmap.
                    continuation.resume(result)
                    image.close()
                }

                override fun onError(exception: ImageCaptureException) {
                    AppLog.error(tag, "onCaptureError: ", exception)
                    // Capture errors are logged and turned into a null bitmap, so callers fall
                    // back to the preview source.
                    continuation.resume(null)
                }
            })
        }
    }

    private fun setCameraState(state: CameraState) {
        // Sends the enum name as the payload of the onCameraState event to the page.
        webApp.doTrigger("onCameraState", null, state.name)
    }
}

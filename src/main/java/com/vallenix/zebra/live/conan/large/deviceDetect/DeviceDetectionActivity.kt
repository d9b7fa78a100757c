/*
 * Runs a device check before a live room: it creates the device module, shows a camera preview and
 * lets the user turn the camera on or off, test microphone input and play a bundled audio clip to
 * test output. Each toggle lives in a LiveData field whose observer calls YLDeviceModule or the
 * player and updates the button. Two flows poll input and output levels every 100 ms and map them
 * to icons. Entering the room forwards the camera choices to the live activity. The device module
 * and player are released once, either on a finishing pause or on destroy.
 */
package com.vallenix.zebra.live.conan.large.deviceDetect

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerInterface
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.vallenix.engine.sdk.api.CameraEventsHandler
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback
import com.vallenix.engine.sdk.api.YLDeviceCallback
import com.vallenix.engine.sdk.api.YLDeviceModule
import com.vallenix.zebra.live.conan.large.ConanLargeLecturerLiveActivity
import com.vallenix.zebra.live.conan.large.ConanLargeLiveActivity
import com.vallenix.zebra.live.databinding.ActivityDeviceDetectionBinding
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleTracker
import unnamed.ConanliveDrawableRes
import unnamed.DimenUtils
import unnamed.SystemUiUtils
import unnamed.AppLog
import unnamed.RateLimitedLogger
import unnamed.UserRole
import unnamed.VideoTileView
import kotlin.math.ceil

class DeviceDetectionActivity : ViewBindBaseActivity<ActivityDeviceDetectionBinding>() {

    lateinit var videoView: VideoTileView
    private var player: YLPlayer? = null
    private val logger = RateLimitedLogger.forTag("DeviceDetection")

    /**
     * Starts as Opening and then follows the camera callbacks; postValue hands each update to the
     * main thread for the observer in bindObservers.
     */
    private val cameraState = MutableLiveData(CameraState.Opening)
    /**
     * Starts true, so the observer opens the camera as soon as the activity is started; the final
     * value is passed on as IS_CAMERA_OPEN.
     */
    private val cameraOn = MutableLiveData(true)
    /**
     * True means front camera: the observer passes it to setCaptureDevice and labels it "前置". The
     * value is forwarded as IS_TEACHER_CAMERA_FRONT.
     */
    private val teacherFrontCamera = MutableLiveData(true)
    /**
     * Drives both microphone recording and whether startInputLevelPolling reads a real level or
     * -1.
     */
    private val micInputTesting = MutableLiveData(false)
    /**
     * Drives playback of the check clip and whether startOutputLevelPolling reads a real level or
     * 0.
     */
    private val outputTesting = MutableLiveData(false)
    /**
     * Set by releaseDevice so a finishing onPause followed by onDestroy tears the module and
     * player down only once.
     */
    private var deviceReleased = false

    private val cameraEventsListener = object : CameraEventsHandler {
        override fun onCameraError(p0: String?) {}

        override fun onCameraDisconnected() {}

        // Closed is posted right away, and a coroutine checks again 2 s later. If the camera is
        // still Closed and the switch still on, cameraOn becomes false, and its observer calls
        // closeCamera and shows the off icon. The coroutine is tied to lifecycleScope, so it is
        // dropped if the activity is destroyed first.
        override fun onCameraClosed() {
            AppLog.log("DeviceDetectionActivity", "onCameraClosed")
            lifecycleScope.launch {
                // if the camera is still closed after a while, turn the switch off
                delay(2000)
                if (cameraState.value == CameraState.Closed && cameraOn.value == true) {
                    cameraOn.postValue(false)
                }
            }
            this@DeviceDetectionActivity.cameraState.postValue(CameraState.Closed)
        }

        override fun onCameraFreezed(p0: String?) {}

        override fun onCameraOpening(p0: String?) {
            AppLog.log("DeviceDetectionActivity", "onCameraOpening")
            this@DeviceDetectionActivity.cameraState.postValue(CameraState.Opening)
        }

        override fun onFirstFrameAvailable() {
            AppLog.log("DeviceDetectionActivity", "onFirstFrameAvailable")
            this@DeviceDetectionActivity.cameraState.postValue(CameraState.Opened)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        setupImmersiveMode()
        initDevice()
    }

    override fun onPause() {
        super.onPause()
        // On pause, the device module and player are torn down only when the activity is finishing,
        // so a pause from the app going to the background keeps the test running.
        if (isFinishing) {
            releaseDevice()
        }
    }

    override fun onDestroy() {
        releaseDevice()
        super.onDestroy()
    }

    /**
     * Stops recording before destroying the module, then destroys the player; player is null if
     * setup never ran.
     */
    private fun releaseDevice() {
        if (deviceReleased) return
        deviceReleased = true
        YLDeviceModule.stopRecordingMicrophone()
        YLDeviceModule.DestroyDeviceModule()
        player?.destroy()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    private fun toggleOutputTest(view: View) {
        // Uses a safe call, so a null value would stay null and the observer would not get a
        // boolean.
        outputTesting.value = outputTesting.value?.not()
    }

    private fun toggleCamera(view: View) {
        // Relies on cameraOn never being null, which holds because it starts as true and is only
        // set to booleans.
        cameraOn.value = !cameraOn.value!!
    }

    private fun toggleCameraFacing(view: View) {
        teacherFrontCamera.value = !teacherFrontCamera.value!!
    }

    /**
     * Teachers go to the lecturer activity and everyone else to the student one. All extras of the
     * incoming intent are copied so the live room gets the same arguments, plus the two camera
     * choices. finish() makes the next onPause see isFinishing and release the device module.
     */
    private fun onEnterRoom(view: View) {
        val intent =
            Intent(this, if (isTeacherRole()) ConanLargeLecturerLiveActivity::class.java else ConanLargeLiveActivity::class.java)
        intent.putExtras(getIntent())
        intent.putExtra("IS_CAMERA_OPEN", cameraOn.value)
        intent.putExtra("IS_TEACHER_CAMERA_FRONT", teacherFrontCamera.value)
        DeviceDetectHook.startActivityChecked(this, intent)
        finish()
    }

    private fun onLiveBack(view: View) {
        finish()
    }

    private fun toggleMicInputTest(view: View) {
        micInputTesting.value = !micInputTesting.value!!
    }

    /**
     * Runs from the player's prepared listener, so the output test button has no click handler
     * until the clip is ready.
     */
    private fun onPlayerPrepared(playerInterface: YLPlayerInterface) {
        bindOutputTest()
    }

    private fun bindOutputTest() {
        startOutputLevelPolling()
        DeviceDetectHook.setClickListener(viewBind.ivTestOutputMic, View.OnClickListener {
            toggleOutputTest(it)
        })
        // Starting rewinds to 0 and loops the clip until stopped. Stopping only pauses, and the
        // next start seeks back to the beginning.
        outputTesting.observe(this) {
            if (it) {
                player?.seekTo(0)
                player?.play()
                player?.setLooping(true)
                viewBind.ivTestOutputMic.setText("停止")
            } else {
                player?.pause()
                viewBind.ivTestOutputMic.setText("检测")
            }
        }
    }

    /**
     * Levels -1 and 0 show the empty icon. Any other level i maps to index ceil(i * 6 / 9) - 1, so
     * levels are expected to run from 1 to 9. For example, i=1 gives ceil(0.67)-1=0, i=5 gives
     * ceil(3.33)-1=3 and i=9 gives 6-1=5, the last icon.
     */
    private fun updateInputLevel(i: Int) {
        if (i == -1 || i == 0) {
            viewBind.ivMicInput.setImageResource(ConanliveDrawableRes.icon_input_voice_0)
        } else {
            val index = ceil(i * voiceLevelIcons.size / 9f).toInt() - 1
            viewBind.ivMicInput.setImageResource(voiceLevelIcons[index])
        }
    }


    /**
     * Same 1 to 9 mapping as updateInputLevel, applied to the output icon.
     */
    private fun updateOutputLevel(i: Int) {
        if (i == -1 || i == 0) {
            viewBind.ivMicOutput.setImageResource(ConanliveDrawableRes.icon_input_voice_0)
        } else {
            val index = ceil(i * voiceLevelIcons.size / 9f).toInt() - 1
            viewBind.ivMicOutput.setImageResource(voiceLevelIcons[index])
        }
    }

    private fun startInputLevelPolling() {
        // Polls for as long as lifecycleScope is active. When the test is off it emits -1, which
        // resets the icon to empty.
        flow {
            while (true) {
                val newValue = if (micInputTesting.value == true) {
                    YLDeviceModule.getSpeechInputLevel()
                } else {
                    -1
                }
                emit(newValue)
                delay(100)
            }
        }
            .onEach { updateInputLevel(it) }
            .launchIn(lifecycleScope)
    }

    private fun startOutputLevelPolling() {
        // Emits 0 when output testing is off; like -1 on the input side, this shows the empty
        // icon.
        flow {
            while (true) {
                val newValue = if (outputTesting.value == true) {
                    YLDeviceModule.getSpeechOutputLevel()
                } else {
                    0
                }
                emit(newValue)
                delay(100)
            }
        }
            .onEach { updateOutputLevel(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Must run before the camera opens, because openCamera draws into videoView.videoView.
     */
    private fun initVideoView() {
        videoView = viewBind.videoContainer
        videoView.setCoverShown(false)
        // Rounds the preview corners by 15 dp converted to pixels for this display.
        videoView.radius = DimenUtils.dpToPx(15f, this).toFloat()

    }

    private fun bindObservers() {
        cameraState.observe(this) {
            // Skips updates once finishing, so a late camera callback does not touch the tile
            // while it is being torn down.
            if (isFinishing) return@observe
            // The front/back switch is shown only to teachers, and only while frames are arriving.
            viewBind.cameraOrientation.visibility =
                if (isTeacherRole() && it == CameraState.Opened) {
                    View.VISIBLE
                } else View.GONE
            when (it) {
                CameraState.Opening -> videoView.hideTip()
                // Closed releases the tile, and Opened hides its cover once the first frame is
                // available.
                CameraState.Closed -> videoView.release()
                CameraState.Opened -> videoView.hideCover()
            }
        }

        teacherFrontCamera.observe(this) {
            YLDeviceModule.setCaptureDevice(it)
            viewBind.cameraName.setText(if (it) "前置" else "后置")
        }

        cameraOn.observe(this) {
            if (it) {
                openCamera()
                viewBind.ivCameraSwitch.setImageResource(ConanliveDrawableRes.icon_switch_on_svg)
            } else {
                closeCamera()
                viewBind.ivCameraSwitch.setImageResource(ConanliveDrawableRes.icon_switch_off_svg)
            }
        }

        DeviceDetectHook.setClickListener(viewBind.ivCameraSwitch, View.OnClickListener { toggleCamera(it) })
        DeviceDetectHook.setClickListener(viewBind.cameraOrientation, View.OnClickListener { toggleCameraFacing(it) })
    }

    /**
     * All recording callbacks are empty; the test only uses the level read by
     * startInputLevelPolling while micInputTesting is true.
     */
    private fun bindMicTest() {
        startInputLevelPolling()
        micInputTesting.observe(this) {
            if (it) {
                YLDeviceModule.startRecordingMicrophone(object : MicrophoneRecordingCallback {
                    override fun onNoSpeechTimeoutEvent() {}

                    override fun onMicrophoneRecordedIsacData(p0: ByteArray?, p1: Int, p2: Int) {}

                    override fun onMicrophoneRecordedOpusData(p0: ByteArray?, p1: Int, p2: Int) {}

                    override fun onMicrophoneRecordedAacData(p0: ByteArray?, p1: Int, p2: Int) {}

                    override fun onMicrophoneRecordedPcmData(p0: ByteArray?, p1: Int) {}
                })
                viewBind.ivTestInputMic.setText("停止")
            } else {
                YLDeviceModule.stopRecordingMicrophone()
                viewBind.ivTestInputMic.setText("检测")
            }
        }

        DeviceDetectHook.setClickListener(viewBind.ivTestInputMic, View.OnClickListener { toggleMicInputTest(it) })
    }

    private fun setupPlayer() {
        player = createSpeakerCheckPlayer()
        // The listener is set before prepare() so the prepared event cannot fire without it.
        player?.setOnPreparedListener {
            onPlayerPrepared(it)
        }
        player?.prepare()
    }

    /**
     * Loads the check clip from the app assets through the audio engine. Looping starts off and is
     * turned on by the output-test observer when playback starts.
     */
    private fun createSpeakerCheckPlayer(): YLPlayer {
        return YLPlayer(this).apply {
            setDataSource(
                YLPlayerDataSource().apply {
                    path = "asset:///conanlive_speeker_check.mp3"
                    presetMediaMine = 1
                },
                false,
            )
            setOptions(
                YLPlayerOptions().apply { useAudioEngine = true }
            )
            setLooping(false)
        }
    }

    private fun setupImmersiveMode() = SystemUiUtils.setImmersiveMode(window.decorView)

    /**
     * If CreateDeviceModule returns a negative code, the error is logged and the activity finishes
     * before any observer, mic test or player is set up. Otherwise the video view is ready before
     * bindObservers triggers openCamera.
     */
    private fun initDevice() {
        initVideoView()
        val result = YLDeviceModule.CreateDeviceModule(object : YLDeviceCallback {
            override fun onAudioRecordingStart() {}

            override fun onAudioRecordingStop() {}
        })
        if (result < 0) {
            logger.error("创建设备失败", result)
            finish()
            return
        }
        bindObservers()
        bindMicTest()
        setupPlayer()
        DeviceDetectHook.setClickListener(viewBind.enterRoom, View.OnClickListener { onEnterRoom(it) })
        DeviceDetectHook.setClickListener(viewBind.liveBack, View.OnClickListener { onLiveBack(it) })
    }

    private fun openCamera() {
        YLDeviceModule.openCamera(videoView.videoView, cameraEventsListener)
    }

    private fun closeCamera() {
        YLDeviceModule.closeCamera()
    }

    private fun isTeacherRole(): Boolean {
        // Reads the "role" extra; a missing extra counts as student.
        return intent.getIntExtra("role", UserRole.STUDENT.value) == UserRole.TEACHER.value
    }

    /**
     * Opening is set by onCameraOpening, Opened by the first frame and Closed by onCameraClosed.
     */
    enum class CameraState {
        Opening, Closed, Opened
    }

    companion object {
        /**
         * Six icons for levels 1 to 9. Index 0 is the quietest, and the empty state uses
         * icon_input_voice_0 instead.
         */
        val voiceLevelIcons = listOf(
            ConanliveDrawableRes.icon_input_voice_1,
            ConanliveDrawableRes.icon_input_voice_2,
            ConanliveDrawableRes.icon_input_voice_3,
            ConanliveDrawableRes.icon_input_voice_4,
            ConanliveDrawableRes.icon_input_voice_5,
            ConanliveDrawableRes.icon_input_voice_6
        )
    }
}

/*
 * Abstract base activity for a large-screen live room that subclasses finish by supplying the
 * enter type, live type, module holder and showRoom. initRoom copies the room id out of the
 * injected store, so roomInterface must be set before onPrepare or the lateinit access throws.
 * initData injects the modules and then initialises the flow, resource and network view models.
 * onStart and onStop bracket the "teacherqaLive" duration timer, and onDestroy reports the timings
 * and leaves the room. Back presses go through handleExit.
 */
package com.vallenix.zebra.live.conan.large

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.base.BaseActivity
import com.vallenix.zebra.live.room.annotation.RoomInterface
import com.vallenix.zebra.live.room.annotation.RoomModule
import com.vallenix.zebra.live.service.RoomServiceProvider
import unnamed.ComponentStore
import unnamed.DurationTracker
import unnamed.ErrorCode
import unnamed.FrogLoggerProvider
import unnamed.LiveRoomStatus
import unnamed.RateLimitedLogger
import unnamed.ReplayLogger
import unnamed.BundleStore
import unnamed.BaseRoomModuleHolder
import unnamed.RoomModuleInjector
import unnamed.RoomTracker
import unnamed.SystemUiUtils
import unnamed.TimeFormatUtils
import unnamed.VideoLayoutHelper
import unnamed.RoomViewModelFactory

@RoomServiceProvider(RoomViewModelFactory::class)
abstract class ConanBaseLargeActivity : BaseActivity(), RoomViewModelFactory {

    companion object

    /**
     * Both are start timestamps set in onPrepare; zero means not started, and onDestroy then skips
     * the chat duration but still reports "duration".
     */
    private var enterTime = 0L
    private var chatStartTime = 0L

    /**
     * Stays 0 until initRoom runs, so any event logged earlier carries roomId 0.
     */
    var roomId = 0
        private set

    abstract fun getEnterRoomType(): Int

    abstract fun showRoom()
    abstract fun getLiveType(): ErrorCode
    abstract fun getModules(): BaseRoomModuleHolder?

    @RoomInterface
    @RoomModule
    lateinit var roomInterface: ComponentStore

    /**
     * Reads through roomInterface on every access rather than caching, so it throws if that
     * property is not yet set.
     */
    val episode: BundleStore
        get() = roomInterface.bundleStore

    /**
     * Lazy, so getLiveType is called on first use and its code is attached to every event from
     * this logger.
     */
    val liveLogger by lazy {
        FrogLoggerProvider.createLogger("teacherqaLive", mapOf("liveType" to getLiveType().code))
    }

    val statLogger: ReplayLogger by lazy {
        RateLimitedLogger.forTag(getLiveType().name)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        fragmentActivity.window.setFormat(PixelFormat.TRANSLUCENT)
        LiveRoomStatus.setRoomActive(true)
        LiveRoomStatus.onRoomCreated()
    }

    override fun onPrepare() {
        initRoom()
        super.onPrepare()
        enterTime = System.currentTimeMillis()
        chatStartTime = System.currentTimeMillis()
        liveLogger.putParam("roomId", roomId).withAnyValues("display")
    }

    override fun initData() {
        RoomModuleInjector.injectRoomModules(this)
        getModules()?.enterRoomFlowViewModel?.init(getEnterRoomType())
        getModules()?.enterRoomFlowModelView?.init()
        getModules()?.resourceViewModel?.init(this)
        getModules()?.networkChangeNotifyModelView?.init()
    }

    @SuppressLint("CutPasteId")
    override fun initViews() {
        super.initViews()
        // Exits with RESULT_CANCELED when there is no episode; nothing returns early here, so
        // super.initViews has already run.
        if (episode.episode == null) {
            exitRoom("episodeNull", RESULT_CANCELED, null)
        }
    }

    fun exitRoom(reason: String?, intentCode: Int, intent: Intent?) {
        statLogger.logEvent("exitRoom", "reason", reason)
        finishWithResult(intentCode, intent)
    }

    /**
     * Scoped to this activity, so asking again for the same class returns the same instance.
     */
    override fun <T : ViewModel> createViewModel(tClass: Class<T>): T {
        return ViewModelProvider(this).get(tClass)
    }

    /**
     * Zero means not computed; either getter fills both fields from one calculateVideoSize call,
     * e.g. a pair of (1920, 1080) gives width 1920 and height 1080. A zero result is recomputed on
     * every access.
     */
    private var screenWidthValue = 0
    private var screenHeightValue = 0

    val screenHeight: Int
        get() {
            if (screenHeightValue == 0) {
                val sizePair = VideoLayoutHelper.calculateVideoSize(this)
                screenWidthValue = sizePair.first
                screenHeightValue = sizePair.second
            }
            return screenHeightValue
        }

    val screenWidth: Int
        get() {
            if (screenWidthValue == 0) {
                val sizePair = VideoLayoutHelper.calculateVideoSize(this)
                screenHeightValue = sizePair.second
                screenWidthValue = sizePair.first
            }
            return screenWidthValue
        }

    override fun onDestroy() {
        super.onDestroy()
        if (chatStartTime != 0L) {
            reportDuration("chatDuration", chatStartTime)
        }
        reportDuration("duration", enterTime)
        liveLogger.putParam("roomId", roomId).withAnyValues("leave")
        liveLogger.putParam("duration", DurationTracker.getTotalDuration("teacherqaLive")).withAnyValues("duration")
        getModules()?.resourceViewModel?.cancel()
        RoomTracker.leave(roomId)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        // recreate rebuilds the activity, so setup, including initRoom, runs again against the
        // intent stored just before.
        super.onNewIntent(intent)
        setIntent(intent)
        recreate()
    }


    override fun onPause() {
        super.onPause()
        // Only a finishing pause clears the active flag; going to the background keeps the room
        // marked active.
        if (isFinishing) {
            LiveRoomStatus.setRoomActive(false)
            LiveRoomStatus.onRoomFinishing(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Immersive mode is applied both on resume and whenever window focus changes.
        applyImmersiveMode()
    }

    override fun onStart() {
        super.onStart()
        DurationTracker.startDuration("teacherqaLive")
        liveLogger.putParam("roomId", roomId).withAnyValues("enter")
    }

    override fun onStop() {
        super.onStop()
        DurationTracker.endDuration("teacherqaLive")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        applyImmersiveMode()
    }

    fun applyImmersiveMode() {
        val decorView = window.decorView
        SystemUiUtils.setImmersiveMode(decorView)
    }

    /**
     * time is a start timestamp, not a difference, and is passed as is to formatElapsedTime.
     */
    fun reportDuration(tag: String, time: Long) {
        liveLogger.putParam("roomId", roomId)
            .putParam("duration", TimeFormatUtils.formatElapsedTime(time))
            .withAnyValues(tag)
    }

    fun initRoom() {
        roomId = roomInterface.bundleStore.roomId
        RoomTracker.enter(roomId);
        statLogger.logEvent("enterRoom")
    }


    fun handleExit() {
        // With no enterRoomFlowViewModel nothing happens, so the back press is swallowed.
        getModules()?.enterRoomFlowViewModel?.let {
            // Before the room is entered the activity just finishes; after entry, showRoom is
            // called instead.
            if (!it.isRoomEntered) {
                finish()
            } else {
                showRoom()
            }
        }
    }

    /**
     * super is not called, so the default back behaviour never runs.
     */
    override fun onBackPressed() {
        handleExit()
    }
}

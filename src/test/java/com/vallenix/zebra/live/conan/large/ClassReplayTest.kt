package com.vallenix.zebra.live.conan.large

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import appstart.AppDriver
import backend.BackendServer
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.tutor.enterroomkeypath.RoomKey
import com.vallenix.zebra.live.engine.conan.ActiveStage
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.helper.LiveRoomLauncher
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo
import roomserver.RoomServer
import unnamed.ApplicationInitHelper
import unnamed.EngineLogger
import unnamed.LectureChannel
import unnamed.LiveEpisode
import unnamed.PlayStatus
import unnamed.ReplayModuleHolder
import unnamed.TicketParser
import unnamed.UserDataListenerBase
import java.net.CookieHandler
import java.time.Duration
import java.net.CookieManager

/**
 * A class held in the room (the teacher says two lines through the room's engine channel, which the room server
 * keeps) is played back in the replay room: its replay opens at its start with the class's length, plays, pauses,
 * seeks to the middle and changes speed, and its chat replay shows the class's lines. A class never held has no replay to watch,
 * and the launcher's own permission check refuses it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClassReplayTest {

    companion object {
        private val server by lazy { BackendServer.startForApp() }
    }

    @After
    fun leaveRooms() {
        EngineSdk.leaveReplayRoom()
        EngineSdk.leaveLiveRoom()
    }

    private fun await(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            // The room's clocks (SystemClock) move with the main looper's.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun starter(host: FragmentActivity) = object : LiveRoomLauncher.ActivityStarter {
        override fun startForResult(intent: Intent, requestCode: Int) = host.startActivityForResult(intent, requestCode)
        override fun getContext(): FragmentActivity = host
    }

    /** Asks the launcher to enter [link]; the result reads true once entered, false once refused, null before. */
    private fun enter(host: FragmentActivity, link: String): () -> Boolean? {
        var entered: Boolean? = null
        LiveRoomLauncher.enterRoom(starter(host), Uri.parse(link), null, 2001, object : LiveRoomLauncher.EnterCallback {
            override fun onError() {
                entered = false
            }

            override fun onSuccess() {
                entered = true
            }
        })
        return { entered }
    }

    private fun startApp() {
        // No room left open by an earlier test of the run: the engine holds one room at a time.
        leaveRooms()
        // One backend for the run: the app's API clients keep the host they were first made with.
        server
        // The app start's tracking set-up (the room's loggers), which MetisUserTrackInitializer does in the start.
        MetisUserTrackInitializer().configureTracking(RuntimeEnvironment.getApplication())
        // and its web part (the web app config the room's PPT view reads).
        ApplicationInitHelper.initAll()
        // The device is on Wi-Fi (the replay downloads its data at once only there).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        EngineSdk.onAppInit(RuntimeEnvironment.getApplication(), EngineLogger())
        CookieHandler.setDefault(CookieManager())
    }

    @Test
    // The replay room is landscape (the manifest's screenOrientation, which the host doesn't apply by itself).
    @Config(qualifiers = "land")
    fun heldClassReplaysWithItsChat() {
        startApp()
        val episode = LiveEpisode().apply {
            liveRoomId = 4041
            name = "作文直播课"
            roomKey = RoomKey(2, "room-signature", 77)
        }
        val ticket = TicketParser.parse(episode)!!
        var connected = false
        val room = LectureChannel(null)
        // The channel holds its listeners weakly: this one is kept here.
        val listener = object : UserDataListenerBase() {
            override fun onConnected() {
                connected = true
            }
        }
        room.addListener(listener)
        room.startLive(ticket)
        await { connected }
        assertTrue(connected)
        room.sendUserData(SendMessage.Builder().setContent("同学们好").setNickname("王老师").setUserId(77).build())
        room.sendUserData(SendMessage.Builder().setContent("今天讲分数").setNickname("王老师").setUserId(77).build())
        await { RoomServer.kept(4041).size == 2 }
        // The class goes on a while (long enough to play on from its middle at speed 2), then 下课: the lecturer
        // room ends it by activating the after-class stage.
        Thread.sleep(1500)
        room.sendUserData(ActiveStage().apply { stageIndex = 2 })
        await { RoomServer.kept(4041).size == 3 }
        room.stop()
        room.removeListener(listener)
        // The device has been up far longer than the class lasted when the replay opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LiveRoomLauncher.startLiveActivity(episode, 2, starter(host), Bundle(), 2001)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val replay = Robolectric.buildActivity(ConanLargeReplayActivity::class.java, intent).setup().get()
        val engine = (replay.getModules() as ReplayModuleHolder).replayEngineManager!!

        await { engine.getDurationInMs() > 0 }
        // The replay lasts as long as the class was held.
        val duration = engine.getDurationInMs()
        assertEquals(RoomServer.duration(4041), duration)
        // Its data in, the room opens: the download overlay (已下载100%) goes.
        val overlay = replay.findViewById<View>(unnamed.LiveViewIds.live_progress_bar_text)
        await { !overlay.isShown }
        assertFalse(overlay.isShown)
        // It opens at its start, and plays on from there.
        assertEquals(0L, engine.getPlayProgressInMs())
        assertEquals("00:00", replay.findViewById<View>(unnamed.LiveViewIds.live_bottom_bar)
            .findViewById<TextView>(unnamed.LiveViewIds.live_count_time).text.toString())

        engine.togglePlay()
        assertEquals(PlayStatus.Play, engine.playStatus.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(engine.getPlayProgressInMs() in 400 until duration)
        assertTrue(engine.pausePlay())
        assertEquals(PlayStatus.Pause, engine.playStatus.value)
        assertTrue(engine.seekTo(0.5f))
        assertEquals((duration * 0.5f).toLong().toDouble(), engine.getPlayProgressInMs().toDouble(), 50.0)

        engine.playSpeed.value = 2f
        shadowOf(Looper.getMainLooper()).idle()
        val before = engine.getPlayProgressInMs()
        engine.resumePlay()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // At speed 2 the position runs twice as fast as the clock.
        assertTrue(engine.getPlayProgressInMs() - before >= 300)
        // Played on past the class's end, the position stays within its length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(duration))
        assertTrue(engine.getPlayProgressInMs() <= duration)
        // Ended there, play again starts the replay over from its start.
        assertTrue(engine.getPlayProgressInMs() > 1000)
        assertTrue(engine.endProgress())
        engine.togglePlay()
        assertEquals(PlayStatus.Play, engine.playStatus.value)
        await { engine.getPlayProgressInMs() < 1000 }
        assertTrue(engine.getPlayProgressInMs() < 1000)

        // Played on from the middle and back from the start: the seek's snapshot clears the chat replay, and the
        // replayed packets bring the class's chat lines back into it.
        // The chat replay's list, its rows as the list binds them (the panel needn't be open for them to be in it).
        val list = (replay.getModules() as ReplayModuleHolder).replayChatModelView!!.recyclerView
        @Suppress("UNCHECKED_CAST")
        val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val shown = { line: String ->
            (0 until rows.itemCount).any { i ->
                val row = rows.createViewHolder(list, rows.getItemViewType(i))
                rows.bindViewHolder(row, i)
                texts(row.itemView).any { it.contains(line) }
            }
        }
        var cleared = false
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                cleared = cleared || rows.itemCount == 0
            }
        })
        assertTrue(engine.seekTo(0f))
        await { cleared && shown("同学们好") && shown("今天讲分数") }
        assertTrue(cleared && shown("同学们好") && shown("今天讲分数"))
        // Paused, the bars stay up with the replay's controls.
        assertTrue(engine.pausePlay())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppDriver.snap(replay, "ClassReplayControls")
        // 聊天 opens the chat panel, which stays open once the bars are gone.
        replay.findViewById<View>(unnamed.LiveViewIds.live_chat).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(ViewModelProvider(replay).get(RightPanelViewModel::class.java).isRightPanelShowing())
        AppDriver.snap(replay, "ClassReplayChat")
        replay.finish()
    }

    @Test
    fun replayOfAClassNeverHeldIsRefused() {
        startApp()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val entered = enter(host, "native://room/replay/4999")
        await { entered() != null }
        assertFalse(entered()!!)
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun aRoomLinkOfNoKnownKindIsRefused() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertEquals(false, enter(host, "native://room/lesson/4999")())
    }
}

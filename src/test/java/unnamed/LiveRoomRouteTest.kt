package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.LiveClassApi
import com.bramenia.android.metis.ca.live.activity.LiveClassDetailActivity
import com.bramenia.android.metislive.MetisAppModuleStartInitializer
import com.bramenia.android.metislive.activity.RouterLauncher
import com.bramenia.android.metislive.teacher.R
import com.google.gson.JsonParser
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.impl.EngineManager
import com.vallenix.zebra.live.conan.large.ConanLargeLecturerLiveActivity
import com.vallenix.zebra.live.conan.large.ConanLargeLiveActivity
import com.vallenix.zebra.live.conan.large.deviceDetect.DeviceDetectionActivity
import com.vallenix.zebra.live.module.large.chat.input.LargeFullWidthInputActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import roomserver.RoomServer
import java.net.CookieHandler
import java.net.CookieManager
import java.net.HttpURLConnection
import java.net.URL

/**
 * A live class's "enter" (ActivityRouter.openLiveRoom) opens "/live?roomId=…" through the app's
 * routes: the room route hands the join to the route proxy page under request code 2000. From the
 * class detail's 进入教室, the signed-in teacher goes through the device check into the lecturer
 * room of their own class, or into the participant room of another teacher's class, and the
 * lecturer room's own jobs run against the backend replacement and the room server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the page router keeps every route the start set-up registers.
@Config(instrumentedPackages = ["com.bramenia.android.metislive.activity"])
class LiveRoomRouteTest {

    private var server: BackendServer? = null

    private var opened: ActivityController<out Activity>? = null

    /** Leaves the room as the user does (the room closes), so the next test's room can be entered. */
    @After
    fun stop() {
        opened?.pause()?.stop()?.destroy()
        server?.stop()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        EngineStateHolder.getInstance().setRoomEntered(false)
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened = controller
        await { EngineStateHolder.getInstance().isRoomEntered() }
        return controller.get()
    }

    @Test
    fun openLiveRoomStartsTheRouteProxyPage() {
        MetisAppModuleStartInitializer().create(RuntimeEnvironment.getApplication())
        AccountManager.accountInfo = UserVO(accountId = 1L)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        ActivityRouter.openLiveRoom(activity, 1001L)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RouterLauncher::class.java.name, started.intent.component?.className)
        assertEquals(2000, started.requestCode)
    }

    @Test
    fun teacherEntersTheirClassThroughTheDeviceCheck() {
        val intent = enterFromClassDetail(newClass(presenter = 1001))
        assertEquals(ConanLargeLecturerLiveActivity::class.java.name, intent.component?.className)
        assertEquals(UserRole.TEACHER.value, intent.getIntExtra("role", -1))
        // The episode's teacher is the signed-in account, by name.
        assertTrue(intent.getStringExtra("liveEpisode")!!.contains("王老师"))

        val room = open(ConanLargeLecturerLiveActivity::class.java, intent)
        assertFalse(room.isFinishing)
        assertTrue(EngineStateHolder.getInstance().isRoomEntered())
    }

    @Test
    fun anotherTeachersClassOpensTheParticipantRoom() {
        val intent = enterFromClassDetail(newClass(presenter = 1002, audience = 1001))
        assertEquals(ConanLargeLiveActivity::class.java.name, intent.component?.className)
        assertEquals(UserRole.STUDENT.value, intent.getIntExtra("role", -1))

        val room = open(ConanLargeLiveActivity::class.java, intent)
        assertFalse(room.isFinishing)
        assertTrue(EngineStateHolder.getInstance().isRoomEntered())
    }

    @Test
    fun lecturerChatLineShowsAndAnEmptyLineIsNotSent() {
        val roomId = newClass(presenter = 1001)
        val room = open(ConanLargeLecturerLiveActivity::class.java, enterFromClassDetail(roomId))

        typeChatLine(room, "   ")
        typeChatLine(room, "同学们好")
        await { texts(room.findViewById(R.id.live_list)).any { it.contains("同学们好") } }
        assertTrue(texts(room.findViewById(R.id.live_list)).any { it.contains("同学们好") })
        // Only the one line reached the room: the blank one was dropped by the chat's own check.
        assertEquals(1, RoomServer.kept(roomId.toInt()).count { it.type() == 142 })
    }

    @Test
    fun lecturerMembersListShowsTheOnlineUsers() {
        val roomId = newClass(presenter = 1001, audience = 2001)
        val room = open(ConanLargeLecturerLiveActivity::class.java, enterFromClassDetail(roomId))
        // A student of the class (张三) enters the room: the student's app takes a student room key.
        server!!.state.sessions["student-2001"] = 2001L
        val key = URL("${server!!.baseUrl}/metis-live/android/room-key/v2/student/$roomId").openConnection() as HttpURLConnection
        key.setRequestProperty("Authorization", "Bearer student-2001")
        assertEquals(200, key.responseCode)

        room.findViewById<View>(R.id.bottom_bar_btn_member).performClick()
        await { texts(room.findViewById(R.id.live_member_wrapper)).contains("张三") }
        assertTrue(texts(room.findViewById(R.id.live_member_wrapper)).contains("张三"))
    }

    // --- the app's start for a signed-in teacher, a class of the live-class store, and the way in

    private fun startSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        MetisAppModuleStartInitializer().create(app)
        server = BackendServer.startForApp()
        EngineSdk.onAppInit(app, EngineLogger())
        CookieHandler.setDefault(CookieManager())
        server!!.state.sessions["live-teacher-token"] = 1001L
        AccountManager.setAuthToken(TokenVo("live-teacher-token", "live-teacher-refresh"))
        AccountManager.accountInfo = UserVO(accountId = 1001L, nickname = "王老师")
        runBlocking { FeatureConfigHelper.fetchAndApplyConfig() }
        // The user allows the camera and microphone when the room asks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** A class going on now, presented by [presenter]; returns its room id. */
    private fun newClass(presenter: Long, audience: Long = 2001): Long {
        if (server == null) startSignedIn()
        val now = System.currentTimeMillis()
        val body = JsonParser.parseString(
            """{"name":"作文直播课","startTime":${now - 60_000},"endTime":${now + 3_600_000},
            "presenters":[{"userId":$presenter,"tenantId":1}],"studentRelations":[{"studentId":$audience,"tenantId":1}],
            "shareCodeStatus":1}"""
        ).asJsonObject
        return LiveClassApi.create(server!!.state, body, presenter, 1).roomId
    }

    /** Class detail → 进入教室 → route proxy → device check → 进入教室: the room's intent. */
    private fun enterFromClassDetail(roomId: Long): Intent {
        val classId = LiveClassApi.byRoom(server!!.state, roomId)!!.id
        val detail = Robolectric.buildActivity(
            LiveClassDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveClassDetailActivity::class.java).putExtra(LiveClassDetailActivity.LIVE_CLASS_ID, classId)
        ).setup().get()
        val enter = detail.findViewById<TextView>(R.id.invite_btn)
        await { enter.text.contains("进入教室") }
        enter.performClick()

        val router = Robolectric.buildActivity(RouterLauncher::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup().get()
        await { shadowOf(router).peekNextStartedActivity() != null }
        val checkIntent = shadowOf(router).nextStartedActivity
        assertEquals(DeviceDetectionActivity::class.java.name, checkIntent.component?.className)
        // The device module reads the engine parameters the user config fetched.
        await { EngineManager.getInstance().GetEngineParams() != null }
        val check = Robolectric.buildActivity(DeviceDetectionActivity::class.java, checkIntent).setup().get()
        assertFalse(check.isFinishing)
        check.findViewById<View>(R.id.enter_room).performClick()
        return shadowOf(check).nextStartedActivity
    }

    /** Opens the chat input from the hint, types [line] and presses enter; the input page's result returns to the room. */
    private fun typeChatLine(room: Activity, line: String) {
        room.findViewById<View>(R.id.bottom_bar_btn_chat).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        room.findViewById<View>(R.id.live_chat_input_hint).performClick()
        await { shadowOf(room).peekNextStartedActivityForResult() != null }
        val started = shadowOf(room).nextStartedActivityForResult
        assertEquals(LargeFullWidthInputActivity::class.java.name, started.intent.component?.className)
        val input = Robolectric.buildActivity(LargeFullWidthInputActivity::class.java, started.intent).setup().get()
        val text = input.findViewById<EditText>(R.id.live_input)
        text.setText(line)
        text.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(input.isFinishing)
        shadowOf(room).receiveResult(started.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(600)
    }

    private fun await(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

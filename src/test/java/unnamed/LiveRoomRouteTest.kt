/*
 * Runs the app's live-room entry paths under Robolectric with native graphics: one routing check,
 * plus room tests that each create a fresh class on a shared backend, follow it from class detail
 * through the route proxy and device check to the room intent, and open that room. Set-up is lazy:
 * a test's first newClass calls startSignedIn. That reuses the companion's backend, reruns the app
 * start, engine and cookie set-up, waits for the live-tab flag and grants camera and microphone.
 * The tests drive views with clicks, push widget states from a second client through RoomServer,
 * and poll with await. open clears the shared room-entered flag and waits for it to be set again,
 * and @After takes that activity down.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.LiveClassApi
import backend.LiveRoomApi
import com.airbnb.lottie.LottieAnimationView
import com.bramenia.android.metis.util.ui.view.CheckableImageView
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
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import appstart.AppDriver
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import com.bramenia.android.metis.ca.home.SignedInHome
import roomserver.RoomServer
import java.net.CookieHandler
import java.net.CookieManager
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.Duration
import com.google.protobuf.ByteString
import com.vallenix.engine.client.command.CommandClientCallback
import com.vallenix.engine.client.command.JNICommandClientCallback
import com.vallenix.live.proto.userdata.root.UserDatasProto
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey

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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveRoomRouteTest {

    companion object {
        /** One backend for the class: the app's API services keep the host they were first made with. */
        private var shared: BackendServer? = null
    }

    /**
     * Per-instance and null at the start of every test, so newClass uses it to run startSignedIn
     * once per test while the backend itself comes from shared.
     */
    private var server: BackendServer? = null

    /**
     * Only the last activity built through open is tracked and torn down; pages built directly
     * with Robolectric.buildActivity are left as they are.
     */
    private var opened: ActivityController<out Activity>? = null

    /** Leaves the room as the user does (the room closes), so the next test's room can be entered. */
    @After
    fun stop() {
        // Null in tests that open no room, such as openLiveRoomStartsTheRouteProxyPage.
        opened?.pause()?.stop()?.destroy()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Cleared first because the holder is process-wide and still reads true from the previous
        // test's room; without this, the wait below could pass before this room has entered.
        EngineStateHolder.getInstance().setRoomEntered(false)
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened = controller
        // setup only drives the lifecycle to resumed; entry finishes later, so the flag is waited
        // on before the activity is handed back.
        SignedInHome.await("room entered") { EngineStateHolder.getInstance().isRoomEntered() }
        return controller.get()
    }

    @Test
    fun openLiveRoomStartsTheRouteProxyPage() {
        // No backend is started here, because the test only checks which activity openLiveRoom
        // starts and with what request code.
        MetisAppModuleStartInitializer().create(RuntimeEnvironment.getApplication())
        AccountManager.accountInfo = UserVO(accountId = 1L)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        ActivityRouter.openLiveRoom(activity, 1001L)

        // Pops the recorded startActivityForResult call, which carries both the target component
        // and the 2000 request code.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RouterLauncher::class.java.name, started.intent.component?.className)
        assertEquals(2000, started.requestCode)
    }

    @Test
    fun teacherEntersTheirClassThroughTheDeviceCheck() {
        // 1001 presents the class here, so the entry is expected to lead to the lecturer room with
        // the teacher role.
        val intent = enterFromClassDetail(newClass(presenter = 1001))
        assertEquals(ConanLargeLecturerLiveActivity::class.java.name, intent.component?.className)
        // The -1 default makes a missing role extra fail the comparison.
        assertEquals(UserRole.TEACHER.value, intent.getIntExtra("role", -1))
        // The episode's teacher is the signed-in account, by name.
        assertTrue(intent.getStringExtra("liveEpisode")!!.contains("王老师"))

        val room = open(ConanLargeLecturerLiveActivity::class.java, intent)
        assertFalse(room.isFinishing)
        assertTrue(EngineStateHolder.getInstance().isRoomEntered())
    }

    @Test
    fun anotherTeachersClassOpensTheParticipantRoom() {
        // Presenter 1002, with 1001 listed as a student, so the same entry is expected to lead to
        // the participant room with the student role.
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

        // A line of spaces is typed first; the count of type-142 messages at the end must stay at
        // 1.
        typeChatLine(room, "   ")
        typeChatLine(room, "同学们好")
        // await does not fail on timeout, so the assertion after it carries the check; the same
        // pairing recurs below.
        await { texts(room.findViewById(R.id.live_list)).any { it.contains("同学们好") } }
        assertTrue(texts(room.findViewById(R.id.live_list)).any { it.contains("同学们好") })
        // Only the one line reached the room: the blank one was dropped by the chat's own check.
        assertEquals(1, RoomServer.kept(roomId.toInt()).count { it.type() == 142 })
    }

    @Test
    fun clickerAndCountdownOpenAndCloseInTheParticipantRoom() {
        val roomId = newClass(presenter = 1002, audience = 1001)
        val room = open(ConanLargeLiveActivity::class.java, enterFromClassDetail(roomId))
        // The presenter's client, elsewhere in the same room, opens, ends and closes a clicker and then a countdown.
        val presenter = JNICommandClientCallback(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommandClientCallback::class.java)) { _, _, _ -> null } as CommandClientCallback
        )
        // Joins the room as user 1002 through a callback whose every method returns null. Widget
        // states sent from this client reach the room under test, and whatever the server sends
        // back to it is ignored.
        RoomServer.connect("""{"roomId":$roomId,"userId":1002}""", presenter)
        // A fragment without braces: each send wraps it together with its own clickerStatus.
        val clicker = """"clickerType":"SINGLE_SELECT","range":4,"answerCount":{},"yuid2studentAnswers":{},"startTime":1000,"clickerPublishAnswer":[]"""
        val questionArea = room.findViewById<View>(R.id.apply_question)

        // Widget 7/1 with range 4 is expected to show options A to D; only the first and last
        // letters are checked.
        RoomServer.send(presenter, widgetState(7, 1, """{"clickerStatus":"CLICKER_START",$clicker}"""))
        await { texts(questionArea).containsAll(listOf("A", "D")) }
        assertTrue(texts(questionArea).containsAll(listOf("A", "D")))

        // The user picks B (it shows picked: its background is another colour than A's) and submits it.
        val option = { name: String -> questionArea.findViewWithTag<View>(name) }
        // option finds a choice by its view tag, its letter. colour reads the solid fill that
        // shownColour extracts, so picked and unpicked states are compared without knowing the
        // exact colours.
        val colour = { name: String, id: Int -> shownColour(option(name).findViewById(id)) }
        option("B").performClick()
        // Drains the click's posted updates before the screenshot and the selection checks.
        shadowOf(Looper.getMainLooper()).idle()
        AppDriver.snap(room, "ClickerPicked")
        assertTrue(option("B").isSelected)
        assertNotEquals(colour("A", R.id.option_bg), colour("B", R.id.option_bg))
        questionArea.findViewById<View>(R.id.btn_submit).performClick()
        // The room's record of submitted answers. It is polled under its own lock because the
        // server adds to it while the test reads it.
        val answers = LiveRoomApi.room(server!!.state, roomId)!!.clickerAnswers
        await { synchronized(answers) { answers.isNotEmpty() } }
        // One submission holding just B, compared as JSON text.
        assertEquals("[\"B\"]", answers.single()["answers"].toString())

        // The presenter ends it: B (mine) and C (张三's) one each, the answer C. Frames come only as the clock is moved
        // on (the choreographer paused), so the animation is seen playing.
        ShadowChoreographer.setPaused(true)
        // One answer of two each makes B and C 50% and A and D 0%, which the bar list below
        // expects as 0, 50, 50, 0.
        RoomServer.send(presenter, widgetState(7, 1, """{"clickerStatus":"CLICKER_END","clickerType":"SINGLE_SELECT","range":4,"answerCount":{"B":1,"C":1},"yuid2studentAnswers":{"1001":["B"],"2001":["C"]},"startTime":1000,"clickerPublishAnswer":["C"]}"""))
        val lottie = room.findViewById<LottieAnimationView>(R.id.anim_lottie_view)
        // With frames paused, each poll moves the looper clock 16 ms, one frame. Waiting until the
        // view is animating catches the animation before it ends.
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); texts(questionArea).contains("50%") && lottie.isAnimating }
        AppDriver.snap(room, "ClickerResult")
        val bars = listOf("A", "B", "C", "D").map { option(it).findViewById<ProgressBar>(R.id.result_rate_progress) }
        // An indeterminate bar maps to -1, so a bar without set progress cannot pass as 0.
        assertEquals(listOf(0, 50, 50, 0), bars.map { if (it.isIndeterminate) -1 else it.progress })
        assertTrue(option("B").findViewById<CheckableImageView>(R.id.option_iv_name).isChecked)
        // The picked option's mark must be filled differently from an unpicked one.
        assertNotEquals(colour("A", R.id.option_iv_name), colour("B", R.id.option_iv_name))
        // The correct answer's bar (C) must differ in colour from the picked wrong one (B).
        assertNotEquals(colour("C", R.id.result_rate_progress), colour("B", R.id.result_rate_progress))
        // Exactly one real-answer tag is shown, on C, matching clickerPublishAnswer.
        assertEquals(listOf("C"), listOf("A", "B", "C", "D").filter { option(it).findViewById<View>(R.id.result_real_answer_tag).isShown })
        // B is not the answer: the wrong (red) animation plays, ends and hides.
        assertTrue(lottie.isShown)
        // Draws the animation view into an ARGB bitmap and samples the centre pixel. This depends
        // on the class's NATIVE graphics mode, which makes drawing produce real pixels.
        val centre = Bitmap.createBitmap(lottie.width, lottie.height, Bitmap.Config.ARGB_8888).also { lottie.draw(Canvas(it)) }
            .getPixel(lottie.width / 2, lottie.height / 2)
        assertTrue(Color.red(centre) > Color.green(centre))
        // Unpaused, frames run as the clock moves; each poll then advances 200 ms until the
        // animation's container hides.
        ShadowChoreographer.setPaused(false)
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); !(lottie.parent as View).isShown }
        // Progress 1 shows the animation played to its end rather than being hidden partway.
        assertEquals(1f, lottie.progress)
        assertFalse((lottie.parent as View).isShown)
        // The close state reuses the start fields; the check is that the option letters leave the
        // question area.
        RoomServer.send(presenter, widgetState(7, 1, """{"clickerStatus":"CLICKER_CLOSE",$clicker}"""))
        await { !texts(questionArea).contains("A") }
        assertFalse(texts(questionArea).contains("A"))

        // Countdowns go to widget 3/2007. The first send starts at the current time with
        // closeByPresenter false; the second, with start 0 and closeByPresenter true, is expected
        // to hide the panel.
        val countdown = { start: Long, closed: Boolean ->
            widgetState(3, 2007, """{"startTimeInMs":$start,"durationInSeconds":60,"highlightAheadInSeconds":10,"zeroHoldTimeInSeconds":1,"closeByPresenter":$closed}""")
        }
        // The minute text's parent is the countdown panel whose visibility the checks follow.
        val minutes = room.findViewById<TextView>(R.id.minute)
        RoomServer.send(presenter, countdown(System.currentTimeMillis(), false))
        await { (minutes.parent as View).isShown }
        assertTrue((minutes.parent as View).isShown)
        RoomServer.send(presenter, countdown(0, true))
        await { !(minutes.parent as View).isShown }
        assertFalse((minutes.parent as View).isShown)
        RoomServer.leave(presenter)
    }

    /** The colour a view shows in its state: its image, its bar's progress or its background (a solid shape). */
    private fun shownColour(view: View): Int? {
        val drawable = when (view) {
            is ImageView -> view.drawable
            is ProgressBar -> ((view.progressDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress) as? DrawableWrapper)?.drawable
            else -> view.background
        }
        // current resolves a state list to the drawable for the view's present state. Anything
        // other than a solid shape gives null, and two nulls would be equal and fail
        // assertNotEquals.
        return (drawable?.current as? GradientDrawable)?.color?.defaultColor
    }

    /** A widget state as the room server sends it: its type tag, then the message. */
    private fun widgetState(orgId: Int, widgetId: Int, json: String): ByteArray =
        ByteBuffer.allocate(4).putInt(11001).array() + UserDatasProto.WidgetStateProto.newBuilder()
            .setKey(WidgetKey(orgId, widgetId).toBuilder()).setData(ByteString.copyFromUtf8(json)).build().toByteArray()

    @Test
    fun lecturerRoomClassIsOn() {
        val roomId = newClass(presenter = 1001)
        val room = open(ConanLargeLecturerLiveActivity::class.java, enterFromClassDetail(roomId))
        // The class is on: the room's stage (from the room's enter result) is the lesson.
        val stage = room.findViewById<TextView>(R.id.live_header_bar_class_stage)
        // The stage is filled in after the room opens, so it is awaited; startsWith allows any
        // text after the prefix.
        await { stage.text.startsWith("上课中") }
        assertTrue(stage.text.startsWith("上课中"))
    }

    @Test
    fun lecturerRecordingStartsAndStops() {
        val roomId = newClass(presenter = 1001)
        val room = open(ConanLargeLecturerLiveActivity::class.java, enterFromClassDetail(roomId))
        val record = room.findViewById<View>(R.id.bottom_bar_btn_record)
        val label = room.findViewById<TextView>(R.id.bottom_bar_btn_record_text)

        // Each click opens a confirmation dialog. Its button is pressed through dialogClick, and
        // the label, which names the next action, is awaited because it does not change at once.
        record.performClick()
        dialogClick(room, "开始录制")
        await { label.text.toString() == "结束录制" }
        assertEquals("结束录制", label.text.toString())
        record.performClick()
        dialogClick(room, "结束录制")
        await { label.text.toString() == "录制" }
        assertEquals("录制", label.text.toString())
        assertEquals(0.4f, record.alpha)
    }

    @Test
    fun lecturerMemberListShowsTheOnlineUsers() {
        // Destructured: the room id for the student's connection, and the room for reading the
        // member panel.
        val (roomId, room) = lecturerRoomMembers()
        val members = room.findViewById<View>(R.id.live_member_wrapper)
        // Before anyone joins, the class's one student, the default audience 2001 from newClass,
        // is counted offline.
        await { texts(members).any { it.contains("离线 (1)") } }

        // A student of the class (张三) comes into the room: the list moves them online.
        val student = JNICommandClientCallback(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommandClientCallback::class.java)) { _, _, _ -> null } as CommandClientCallback
        )
        // userId 2001 matches newClass's default audience, so the client joining is one of the
        // class's listed students.
        RoomServer.connect("""{"roomId":$roomId,"userId":2001,"userRole":2}""", student)
        // The list is polled every 5 s (the looper's clock is moved on).
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); texts(members).containsAll(listOf("在线 (1)", "张三")) }
        AppDriver.snap(room, "LecturerMemberList")
        assertTrue(members.isShown)
        assertTrue(texts(members).containsAll(listOf("在线 (1)", "张三")))
        RoomServer.leave(student)
    }

    @Test
    fun lecturerMuteAllSwitches() {
        // .second drops the room id, which this test does not use.
        val room = lecturerRoomMembers().second
        val muteAll = room.findViewById<TextView>(R.id.btn_members_mic)

        // The room's mic queue is closed: a click opens it, and the button now mutes everyone.
        muteAll.performClick()
        // The button's text names its next action, so after the queue opens it offers to mute
        // everyone.
        await { muteAll.text.toString() == "全员静音" }
        assertEquals("全员静音", muteAll.text.toString())
        muteAll.performClick()
        // The mute needs confirming in a dialog whose button repeats the title's words.
        dialogClick(room, "全员静音")
        await { muteAll.text.toString() == "解除全员静音" }
        AppDriver.snap(room, "LecturerMuteAll")
        assertEquals("解除全员静音", muteAll.text.toString())
    }

    @Test
    fun lecturerEndsTheClass() {
        val roomId = newClass(presenter = 1001)
        val room = open(ConanLargeLecturerLiveActivity::class.java, enterFromClassDetail(roomId))
        val stage = room.findViewById<TextView>(R.id.live_header_bar_class_stage)
        await { stage.text.startsWith("上课中") }

        // Back in the lecturer room asks whether to end the class; the end button in that dialog
        // finishes the activity.
        room.findViewById<View>(R.id.live_back).performClick()
        dialogClick(room, "下课")
        await { room.isFinishing }
        AppDriver.snap(room, "LecturerClassEnded")
        assertTrue(room.isFinishing)
        // The room is after class: the class is over (已下课) for the class lists.
        await { RoomServer.activeStage(roomId.toInt()) == 2 }
        // The class record is read only after the room server's stage reaches 2, so the status
        // check does not race the end of class.
        assertEquals(3, LiveClassApi.byRoom(server!!.state, roomId)!!.status())
    }

    /** Clicks the showing dialog's last view with [text] (its button, below a title of the same words). */
    private fun dialogClick(activity: FragmentActivity, text: String) {
        // The lookup is redone on each poll because the dialog may not exist yet. lastOrNull takes
        // the button over a title with the same words, since the button comes later in view order.
        var button: View? = null
        await {
            button = AppDriver.dialogs(activity).flatMap { views(it.window!!.decorView) }
                .lastOrNull { it is TextView && it.text.toString() == text }
            button != null
        }
        // If no matching view appears before await's timeout, button is still null and the !!
        // throws here.
        SignedInHome.click(button!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first with each parent before its children; dialogClick's lastOrNull depends on this
     * order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    // --- the app's start for a signed-in teacher, a class of the live-class store, and the way in

    private fun startSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        // Sends Robolectric's log output to stdout, so the app's logs show in the test output.
        ShadowLog.stream = System.out
        // Only the first test of the run calls SignedInHome.start; later instances take the
        // backend kept in shared.
        server = shared ?: SignedInHome.start().also { shared = it }
        // This and what follows run again for every test, since each test is a new instance whose
        // server starts null.
        MetisAppModuleStartInitializer().create(app)
        EngineSdk.onAppInit(app, EngineLogger())
        CookieHandler.setDefault(CookieManager())
        // The home page fetches the feature configs (the live tab among them).
        if (!FeatureConfigHelper.isLiveTabEnabled()) MainScope().launch { FeatureConfigHelper.fetchAndApplyConfig() }
        // MainScope dispatches on the main thread. The launch is skipped when an earlier test
        // already turned the flag on, and this wait covers both cases.
        SignedInHome.await("live tab enabled") { FeatureConfigHelper.isLiveTabEnabled() }
        // The user allows the camera and microphone when the room asks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** A class going on now, presented by [presenter]; returns its room id. */
    private fun newClass(presenter: Long, audience: Long = 2001): Long {
        // The first class a test makes also brings up the signed-in app.
        if (server == null) startSignedIn()
        // The class starts a minute ago and ends an hour ahead. At now = 1,000,000 the window is
        // 940,000 to 4,600,000, so the class is on throughout the test.
        val now = System.currentTimeMillis()
        val body = JsonParser.parseString(
            """{"name":"作文直播课","startTime":${now - 60_000},"endTime":${now + 3_600_000},
            "presenters":[{"userId":$presenter,"tenantId":1}],"studentRelations":[{"studentId":$audience,"tenantId":1}],
            "shareCodeStatus":1}"""
        ).asJsonObject
        // Created with the presenter as owner and tenant 1, matching the body's tenantId. The room
        // id returned is what the room tests and RoomServer key on.
        return LiveClassApi.create(server!!.state, body, presenter, 1).roomId
    }

    /** A class presented by 1001, entered from its detail in the lecturer room, its member panel opened: room id and room. */
    private fun lecturerRoomMembers(): Pair<Long, ConanLargeLecturerLiveActivity> {
        val roomId = newClass(presenter = 1001)
        val room = open(ConanLargeLecturerLiveActivity::class.java, enterFromClassDetail(roomId))
        // Opens the member panel that the member tests read.
        room.findViewById<View>(R.id.bottom_bar_btn_member).performClick()
        return roomId to room
    }

    /** Class detail → 进入教室 → route proxy → device check → 进入教室: the room's intent. */
    private fun enterFromClassDetail(roomId: Long): Intent {
        // The detail page takes the class id rather than the room id, so the id is looked up
        // through the room.
        val classId = LiveClassApi.byRoom(server!!.state, roomId)!!.id
        val detail = Robolectric.buildActivity(
            LiveClassDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveClassDetailActivity::class.java).putExtra(LiveClassDetailActivity.LIVE_CLASS_ID, classId)
        ).setup().get()
        // Clears the starts made while the detail page set itself up, so the next read is the
        // enter click's own.
        drainStarted(detail)
        val enter = detail.findViewById<TextView>(R.id.invite_btn)
        // The layout's own words show before the class loads: the button is ready once it has its click.
        SignedInHome.await("进入教室 shown") { enter.hasOnClickListeners() && enter.text.contains("进入教室") }
        enter.performClick()

        // The enter click starts the route proxy for a result, and that intent is replayed into a
        // real RouterLauncher.
        val routerIntent = shadowOf(detail).nextStartedActivityForResult.intent
        drainStarted(detail)
        val router = Robolectric.buildActivity(RouterLauncher::class.java, routerIntent).setup().get()
        // The proxy starts the device check later, so the started intent is awaited; the await
        // returns the non-null intent.
        val checkIntent = SignedInHome.await("device check started") { shadowOf(router).nextStartedActivity }
        assertEquals(DeviceDetectionActivity::class.java.name, checkIntent.component?.className)
        // The device module reads the engine parameters the user config fetched.
        SignedInHome.await("engine parameters") { EngineManager.getInstance().GetEngineParams() }
        val check = Robolectric.buildActivity(DeviceDetectionActivity::class.java, checkIntent).setup().get()
        assertFalse(check.isFinishing)
        check.findViewById<View>(R.id.enter_room).performClick()
        // The check's enter button starts the room. Its intent is returned for the caller to open,
        // and the list is drained afterwards.
        return shadowOf(check).nextStartedActivity.also { drainStarted(check) }
    }

    /** Robolectric keeps one list of started activities for all; the ones already followed are taken off. */
    private fun drainStarted(activity: Activity) {
        // Each call pops one recorded start, so both loops run until their list is empty; continue
        // only gives the while a body.
        while (shadowOf(activity).nextStartedActivity != null) continue
        while (shadowOf(activity).nextStartedActivityForResult != null) continue
    }

    /** Opens the chat input from the hint, types [line] and presses enter; the input page's result returns to the room. */
    private fun typeChatLine(room: Activity, line: String) {
        // The chat button shows the bar; then the hint starts the full-width input page for a
        // result.
        room.findViewById<View>(R.id.bottom_bar_btn_chat).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        room.findViewById<View>(R.id.live_chat_input_hint).performClick()
        // The start comes later, so it is awaited with peek, which leaves it on the list for the
        // pop below.
        await { shadowOf(room).peekNextStartedActivityForResult() != null }
        val started = shadowOf(room).nextStartedActivityForResult
        assertEquals(LargeFullWidthInputActivity::class.java.name, started.intent.component?.className)
        val input = Robolectric.buildActivity(LargeFullWidthInputActivity::class.java, started.intent).setup().get()
        val text = input.findViewById<EditText>(R.id.live_input)
        text.setText(line)
        // Only ACTION_DOWN is sent; the next assertion expects that alone to make the input page
        // finish.
        text.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(input.isFinishing)
        // Removes the input page's start from the shared list before the result is handed back.
        drainStarted(room)
        // Delivers the input page's result code and data to the room as the result for the
        // original request intent.
        shadowOf(room).receiveResult(started.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(600)
    }

    /**
     * Polls done every 50 ms, draining the main looper before each check, for up to 20 s by
     * default. It returns silently on timeout, which is why callers assert afterwards.
     */
    private fun await(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Collects texts depth-first. A null or non-text view adds nothing, so a missing view id
     * yields an empty list rather than an exception.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

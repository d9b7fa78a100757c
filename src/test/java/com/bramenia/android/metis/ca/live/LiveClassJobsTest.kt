/*
 * Drives the live-class screens end to end as the signed-in teacher from SignedInHome, against one
 * server both tests share. Each step builds a fresh HomeActivity, opens the live tab's title-bar
 * popup and follows the activity it starts. Results are read both from views and from the classes
 * LiveClassApi stores. The list is read by binding every adapter position into a fresh holder and
 * searching its text.
 */
package com.bramenia.android.metis.ca.live

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import appstart.AppDriver
import backend.LiveClassApi
import com.bramenia.android.metis.ca.home.HomeActivity
import com.bramenia.android.metis.ca.home.SignedInHome
import com.bramenia.android.metis.ca.home.SignedInHome.await
import com.bramenia.android.metis.ca.home.SignedInHome.findText
import com.bramenia.android.metis.ca.home.SignedInHome.follow
import com.bramenia.android.metis.ca.live.activity.JoinLiveClassActivity
import com.bramenia.android.metis.ca.live.activity.LiveClassDetailActivity
import com.bramenia.android.metis.ca.live.activity.LiveCreateOrModifyActivity
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import unnamed.LiveMainFragment

/**
 * The live classes of a signed-in teacher, from the home page's live tab against the backend replacement: a class
 * created, listed (its card's time the detail's), opened, edited (its name kept), cancelled; a class of another teacher
 * joined by its share code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the app's services keep the server address they were made with.
@Config(instrumentedPackages = ["com.bramenia.android.metis.ca.live"], qualifiers = "w400dp-h1600dp")
class LiveClassJobsTest {

    companion object {
        /**
         * Lazy, so the first test that touches it starts the signed-in backend and the other test
         * reuses it. Both tests share its state, including classes created earlier.
         */
        val server by lazy { SignedInHome.start() }
    }

    private fun home(): HomeActivity {
        // Touches server only to force the lazy start before the activity is built.
        server
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    private fun liveTab(home: HomeActivity): LiveMainFragment =
        await("live tab") { home.supportFragmentManager.fragments.filterIsInstance<LiveMainFragment>().firstOrNull() }

    /** Opens the live tab's title-bar menu and clicks [item] in its popup. */
    private fun menu(home: HomeActivity, item: String) {
        val tab = liveTab(home)
        tab.requireView().findViewById<View>(com.bramenia.android.metislive.teacher.R.id.title_bar)
            .let { (it as com.bramenia.android.metis.ui.TitleBar).rightView.performClick() }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        SignedInHome.click(findText(popup.contentView, item)!!)
    }

    /** The row of the live tab's list showing [text] (each row bound as the list binds it), or null. */
    private fun listed(home: HomeActivity, text: String): View? {
        val list = liveTab(home).requireView().findViewById<View>(com.bramenia.android.metislive.teacher.R.id.list_view)
            as com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView
        val rv = list.mRefreshableView
        val adapter = rv.adapter ?: return null
        // Each position gets a new holder, bound as the adapter would bind it, so rows that are
        // not on screen are still searched.
        return (0 until adapter.itemCount).firstNotNullOfOrNull { i ->
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            findText(holder.itemView, text)
        }
    }

    private fun dialogClick(activity: FragmentActivity, text: String) {
        // Waits until some DialogFragment's window shows the text, then clicks that view or its
        // nearest clickable parent.
        val dialog = await("a dialog showing $text") {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { it.dialog?.window?.decorView?.let { root -> findText(root, text) } }
        }
        SignedInHome.click(dialog)
    }

    @Test
    fun classCreatedListedOpenedEditedAndCancelled() {
        val home = home()
        menu(home, "创建课程")
        val create = follow(home, LiveCreateOrModifyActivity::class.java)
        // Only the title is filled in; every other field keeps its default.
        create.viewBind.title.inputView.setText("数学直播课")

        create.viewBind.submit.performClick()
        val detail = follow(create, LiveClassDetailActivity::class.java)
        await("detail shown") { detail.viewBind.liveName.text.toString() == "数学直播课" }
        assertEquals("王老师", detail.viewBind.liveSpeakersValue.text.toString())
        // Read from the server's store; single fails if that name was created twice or not at all.
        val stored = LiveClassApi.classes(server.state).single { it.name == "数学直播课" }
        assertEquals(listOf(1001L), stored.presenters.map { it.userId })

        // Listed on the live tab; its card opens the detail.
        val home2 = home()
        val card = await("card listed") { listed(home2, "数学直播课") }
        SignedInHome.click(card)
        val opened = follow(home2, LiveClassDetailActivity::class.java)
        await("opened detail") { opened.viewBind.liveName.text.toString() == "数学直播课" }
        AppDriver.snap(opened)
        // The card shows the detail's start time; the list's title row shows no words that do nothing.
        val start = opened.viewBind.liveDate.text.toString().substringBefore('（')
        assertNotNull(listed(home2, "$start ~ ${SimpleDateFormat("HH:mm").format(stored.endTime)}"))
        // A row with this text may exist only if it is hidden; a visible one fails the check.
        assertNull(listed(home2, "加入课程")?.takeIf { it.visibility == View.VISIBLE })

        // Edit: the form holds the name, saving keeps it.
        opened.viewBind.titleBar.rightView.performClick()
        dialogClick(opened, "编辑课程")
        val edit = follow(opened, LiveCreateOrModifyActivity::class.java)
        // The form must hold the stored name before saving, so the edit starts from the class's
        // data.
        await("edit form filled") { edit.viewBind.title.inputText == "数学直播课" }
        edit.viewBind.submit.performClick()
        await("saved") { edit.isFinishing }
        assertEquals("数学直播课", stored.name)
        assertEquals(1, stored.presenters.size)

        // Cancel, through the confirmation prompt (its text shown).
        opened.viewBind.titleBar.rightView.performClick()
        dialogClick(opened, "删除课程")
        await("prompt text") {
            opened.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { it.dialog?.window?.decorView?.let { root -> findText(root, "确认取消课程吗？") } }
        }
        dialogClick(opened, "确定")
        await("cancelled") { opened.isFinishing }
        assertTrue(stored.cancelled)
        val home3 = home()
        // Waits until the list has loaded: either the empty text shows or the class the share-code
        // test creates on the shared server does.
        await("list loaded") { listed(home3, "暂无课程") ?: listed(home3, "李老师的语文课") }
        assertEquals(null, listed(home3, "数学直播课"))
    }

    @Test
    fun classJoinedByShareCode() {
        server
        val body = JsonParser.parseString(
            """{"name":"李老师的语文课","startTime":${System.currentTimeMillis() + 3_600_000},"endTime":${System.currentTimeMillis() + 7_200_000},
               "presenters":[{"userId":1002,"tenantId":1}],"studentRelations":[],"gradeIds":[],"subjectIds":[],"shareCodeStatus":1}"""
        ).asJsonObject
        // Created directly in the server's state for user 1002 in tenant 1, without going through
        // the app.
        val other = LiveClassApi.create(server.state, body, 1002, 1)

        val home = home()
        menu(home, "加入课程")
        val join = follow(home, JoinLiveClassActivity::class.java)
        // The screen's own check: no code, no submit.
        assertFalse(join.viewBind.submit.isEnabled)
        join.viewBind.codeView.inputView.setText(other.shareCode.take(3))
        assertFalse(join.viewBind.submit.isEnabled)
        join.viewBind.codeView.inputView.setText(other.shareCode.drop(3))
        await("code complete") { join.viewBind.submit.isEnabled }
        AppDriver.snap(join)
        join.viewBind.submit.performClick()
        // Polls the server's audience list until user 1001 appears, then checks that member's role
        // is 3.
        await("joined") { other.audiences.any { it.userId == 1001L } }
        assertEquals(3, other.audiences.single { it.userId == 1001L }.role)
    }
}

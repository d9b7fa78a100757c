/*
 * Covers the participant picker on the create-class page. The first test goes from the live tab's
 * popup to the create form, opens SelectParticipantActivity and searches in
 * ParticipantSearchActivity. It hands each screen's result back to its caller with receiveResult,
 * because Robolectric does not deliver results itself. The server's stored class must then list
 * the picked member. The second test checks ParticipantViewModel directly, with no screens.
 */
package com.bramenia.android.metis.ca.live

import android.content.Intent
import android.os.Parcel
import android.view.View
import backend.LiveClassApi
import com.bramenia.android.metis.ca.home.HomeActivity
import com.bramenia.android.metis.ca.home.SignedInHome
import com.bramenia.android.metis.ca.home.SignedInHome.await
import com.bramenia.android.metis.ca.home.SignedInHome.findText
import com.bramenia.android.metis.ca.home.SignedInHome.follow
import com.bramenia.android.metis.ca.live.activity.LiveClassDetailActivity
import com.bramenia.android.metis.ca.live.activity.LiveCreateOrModifyActivity
import com.bramenia.android.metis.participant.MemberShip
import com.bramenia.android.metis.participant.ClassParticipantMemberShip
import com.bramenia.android.metis.participant.ParticipantSearchActivity
import com.bramenia.android.metis.participant.ParticipantViewModel
import com.bramenia.android.metis.participant.SelectParticipantActivity
import com.bramenia.android.metis.ui.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.LiveMainFragment

/** A participant searched by name on the create page's picker, picked, and sent with the new class. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.bramenia.android.metis.ca.live"], qualifiers = "w400dp-h1600dp")
class ParticipantPickTest {

    /** What the platform does between two activities (Robolectric hands the started one the caller's own objects). */
    private fun parceled(intent: Intent): Intent = Parcel.obtain().run {
        // Writes the intent, rewinds to the start and reads it back, so the extras are rebuilt
        // from the parcel. The class loader is set so the app's own parcelable extras can be read.
        intent.writeToParcel(this, 0)
        setDataPosition(0)
        Intent.CREATOR.createFromParcel(this).also { recycle(); it.setExtrasClassLoader(javaClass.classLoader) }
    }

    @Test
    fun participantSearchedAndPicked() {
        val server = SignedInHome.start()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = await("live tab") { home.supportFragmentManager.fragments.filterIsInstance<LiveMainFragment>().firstOrNull() }
        (tab.requireView().findViewById<View>(com.bramenia.android.metislive.teacher.R.id.title_bar) as TitleBar).rightView.performClick()
        SignedInHome.click(findText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "创建课程")!!)
        val create = follow(home, LiveCreateOrModifyActivity::class.java)
        create.viewBind.title.inputView.setText("家长开放课")

        create.viewBind.peopleLayout.performClick()
        val picker = follow(create, SelectParticipantActivity::class.java)
        // The state view turning GONE means the picker's data has finished loading.
        await("picker loaded") { picker.viewBind.stateView.visibility == View.GONE }
        picker.viewBind.searchBar.performClick()
        // The search ticks members of its own copy of the picker's data, as on a device.
        val search = Robolectric.buildActivity(ParticipantSearchActivity::class.java,
            parceled(await("search started") { shadowOf(picker).nextStartedActivity })).setup().get()
        search.viewBind.searchBar.inputView.setText("张")
        // await keeps advancing the looper clock, so any delay before the search query runs is
        // passed.
        val row = await("张三 found") { findText(search.window.decorView, "张三") }
        SignedInHome.click(row)
        await("search closed") { search.isFinishing }
        // Passes the search's result code and result intent to the picker as if the platform had
        // delivered them.
        shadowOf(picker).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        await("1 picked") { picker.viewBind.tvSelectNum.text.toString() == "已选择 1 人" }
        picker.viewBind.tvSubmit.performClick()
        // The same hand-off, from the picker to the create page after submit.
        shadowOf(create).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        await("shown on the create page") { create.viewBind.livePerson.text.toString() == "1人" }

        create.viewBind.submit.performClick()
        follow(create, LiveClassDetailActivity::class.java)
        val stored = LiveClassApi.classes(server.state).single { it.name == "家长开放课" }
        // The class stored on the server must carry the picked member, by name, as its only
        // audience.
        assertEquals(listOf("张三"), stored.audiences.map { it.name })
    }

    /** In the class picker (selectMode=1), ticking a class selects it. */
    @Test
    fun classTickedInClassMode() {
        val group = MemberShip(1L, "一年级1班", 202, emptyList(), null)
        val model = ParticipantViewModel().apply {
            // Class mode with class data holding only this group, so selecting the group itself
            // must count as one selection.
            selectMode = SelectParticipantActivity.SelectMode.Class
            classParticipantData = ClassParticipantMemberShip(listOf(group), null)
        }
        model.selectMemberShip(group, true)
        assertEquals(1, model.getSelectedCount())
    }
}

/*
 * The report download sheet keeps one choice per section and saves it. The sheet is launched on a
 * plain FragmentActivity, and the main looper is idled so its fragment is shown. Its list is found
 * by walking the dialog's views, then measured and laid out so its rows exist. The two colour
 * options are located by their titles. A tap on the second one must deselect the first, and the
 * choice must be saved through GradeSettings.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The report download sheet of the correction detail page: tapping an option selects it alone within its section
 * and keeps the choice for the next download.
 */
@RunWith(RobolectricTestRunner::class)
class CorrectDetailDownloadDialogTest {

    @Test
    fun choosingAColorSelectsItAloneInItsSectionAndKeepsIt() {
        // MMKV must be initialised before any of its instances is opened.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // What the app start registers before the variant (TeacherAppConfig) builds its routes.
        LoginRouter.register("metisapp", "metis") { HostAwareRouter(it) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Launches the sheet with an arguments bundle that carries the correction id 7.
        CorrectDetailDownloadDialog.launch(activity, Bundle().apply { putLong("correctId", 7L) })
        // Runs the queued fragment transaction so the sheet is attached and its dialog exists.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CorrectDetailDownloadDialog>().single()
        // The list has no id to look up, so the dialog window's views are searched and the first
        // RecyclerView found is used.
        val list = sheet.dialog!!.window!!.decorView.findRecycler()!!
        // Gives the list a fixed 1080 by 4000 px size so layout creates holders for the rows, and
        // findViewHolderForAdapterPosition below can return one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val adapter = list.adapter as BaseItemAdapter
        // Keeps each colour item with its adapter index, so the same positions can be read again
        // after the click.
        val colors = adapter.items.withIndex().filter { (it.value as? AssociateStudentItem)?.text in
                setOf(SettingKey.COLOR1.title, SettingKey.COLOR2.title) }
        // COLOR1 is the default choice.
        assertEquals(listOf(true, false), colors.map { (it.value as AssociateStudentItem).isSelected })

        // Taps the COLOR2 row. Its position comes from the indices saved above.
        list.findViewHolderForAdapterPosition(colors[1].index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Items are read again by index, since the click may have replaced them. Now COLOR1 is off
        // and COLOR2 is on, so only one colour is selected at a time.
        assertEquals(listOf(false, true), colors.map { (adapter.items[it.index] as AssociateStudentItem).isSelected })
        // The saved choice is COLOR2's value, so the next download starts with it.
        assertEquals(SettingKey.COLOR2.value, GradeSettings.getSavedColor())
    }

    private fun View.findRecycler(): RecyclerView? {
        // The search is depth-first and stops at the first RecyclerView found, the view itself
        // included.
        if (this is RecyclerView) return this
        if (this is android.view.ViewGroup) {
            for (i in 0 until childCount) getChildAt(i).findRecycler()?.let { return it }
        }
        // No RecyclerView anywhere beneath this view.
        return null
    }
}

/*
 * Shows the feedback sheet under Robolectric with a backend started for the test, picks the second
 * of two tags, types text and presses submit. The main looper is then pumped until the result
 * callback has fired. The test checks the one report the server holds against the config and the
 * picked tag, and checks that the sheet's fragment is gone.
 */
package unnamed

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.feedback.FeedbackConfig
import com.bramenia.android.metislive.teacher.R
import backend.BackendServer
import backend.FeedbackReportApi
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The feedback sheet: the picked tags and the typed text are posted to the feedback service for
 * the config's biz, and once the server has taken them the caller is told SUCCESS and the sheet
 * closes.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackLauncherTest {

    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun submittedFeedbackIsPostedAndReportedAsSuccess() {
        server = BackendServer.startForApp()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A copy-on-write list, so the polling loop can read isEmpty while the callback adds to it
        // without a lock.
        val results = CopyOnWriteArrayList<OperationResult>()
        // Tag ids 3 and 5 give the sheet one view per tag, which the childCount check of 2 relies
        // on; "live" and "42" come back as the posted biz and bizId.
        val config = FeedbackConfig(listOf(IdNameItem(3, "卡顿"), IdNameItem(5, "没有声音")), "live", null, "42")
        FeedbackLauncher.showFeedback(activity.supportFragmentManager, config, object : FeedbackResultCallback {
            override fun onResult(result: OperationResult) {
                results.add(result)
            }
        })
        // Runs the pending fragment transaction, so the sheet is attached and can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("TAG_FEEDBACK_FRAGMENT") as FeedbackDialog
        val dialog = sheet.dialog!!
        val flex = dialog.findViewById<android.view.ViewGroup>(R.id.flex)
        assertEquals(2, flex.childCount)
        (flex.getChildAt(1) as TextView).performClick()
        dialog.findViewById<EditText>(R.id.content).setText("听不到老师")
        dialog.findViewById<TextView>(R.id.submit).performClick()

        // The post does not finish on the looper, so the loop alternates draining the looper with
        // short sleeps. On a 10-second timeout the list stays empty and the first assertion fails
        // instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more drain, so work posted with the callback, such as closing the sheet, has run
        // before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(OperationResult.SUCCESS), results)
        // single() throws if the server holds zero reports or several.
        val posted = FeedbackReportApi.reports(server!!.state).single()
        assertEquals("live", posted.biz)
        // tagIds is compared as JSON text, so "[5]" means a one-element array holding 5.
        assertEquals("[5]", posted.body["tagIds"].toString())
        assertEquals("听不到老师", posted.body["content"].asString)
        assertEquals("42", posted.body["bizId"].asString)
        assertNull(activity.supportFragmentManager.findFragmentByTag("TAG_FEEDBACK_FRAGMENT"))
    }
}

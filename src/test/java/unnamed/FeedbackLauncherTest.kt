package unnamed

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.feedback.FeedbackConfig
import com.bramenia.android.metislive.teacher.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
    }

    @Test
    fun submittedFeedbackIsPostedAndReportedAsSuccess() {
        val posted = CopyOnWriteArrayList<String>()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/metis-studium-feedback/android/report/") { exchange ->
                posted.add(exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString())
                val body = "{}".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
                exchange.close()
            }
            start()
        }
        HostConfig.apiHost = "http://localhost:${server!!.address.port}"

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = CopyOnWriteArrayList<OperationResult>()
        val config = FeedbackConfig(listOf(IdNameItem(3, "卡顿"), IdNameItem(5, "没有声音")), "live", null, "42")
        FeedbackLauncher.showFeedback(activity.supportFragmentManager, config, object : ResultCallback3 {
            override fun onResult(result: OperationResult) {
                results.add(result)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag("TAG_FEEDBACK_FRAGMENT") as FeedbackDialog
        val dialog = sheet.dialog!!
        val flex = dialog.findViewById<android.view.ViewGroup>(R.id.flex)
        assertEquals(2, flex.childCount)
        (flex.getChildAt(1) as TextView).performClick()
        dialog.findViewById<EditText>(R.id.content).setText("听不到老师")
        dialog.findViewById<TextView>(R.id.submit).performClick()

        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(OperationResult.SUCCESS), results)
        assertEquals(1, posted.size)
        val request = posted[0]
        assertTrue(request, request.startsWith("/metis-studium-feedback/android/report/live "))
        assertTrue(request, request.contains("\"tagIds\":[5]"))
        assertTrue(request, request.contains("\"content\":\"听不到老师\""))
        assertTrue(request, request.contains("\"bizId\":\"42\""))
        assertNull(activity.supportFragmentManager.findFragmentByTag("TAG_FEEDBACK_FRAGMENT"))
    }
}

package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import com.bramenia.android.metislive.MetisAppModuleStartInitializer
import com.bramenia.android.metislive.teacher.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.HostConfig
import unnamed.OkHttpConfig
import unnamed.ToastUtils3

/**
 * The correction detail page as the history list opens it (only the correct id): it asks the
 * thoth server for that correction and shows its score under the two tabs 批改结果 and 智能润色.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (fresh app classes): the thoth service keeps the base URL of its first use.
@Config(instrumentedPackages = ["com.bramenia.android.metis.thoth.api"])
class CorrectCompositionDetailActivityTest {

    private var server: HttpServer? = null

    @Before
    fun setUpStart() {
        val app = RuntimeEnvironment.getApplication()
        MetisAppModuleStartInitializer().create(app)
        MetisUserTrackInitializer().configureTracking(app)
        OkHttpConfig.init(app) { text -> ToastUtils3.showToast(app, text) }
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    @Test
    fun historyItemOpensTheDetailWithTheServersScore() {
        val requested = CopyOnWriteArrayList<String>()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/metis-thoth/android/compositions/corrects/11") { exchange ->
                requested.add(exchange.requestMethod + " " + exchange.requestURI.path)
                val body = ("{\"code\":\"0\",\"message\":null,\"result\":{\"status\":3,\"imageUrls\":[],\"id\":11," +
                    "\"score\":36.5,\"endVisibleImageIdx\":0,\"endVisibleY\":0}}").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
                exchange.close()
            }
            start()
        }
        HostConfig.apiHost = "http://localhost:${server!!.address.port}"

        // the history list's item click: start(context, item.id)
        val history = Robolectric.buildActivity(Activity::class.java).setup().get()
        CorrectCompositionDetailActivity.start(history, 11L)
        val intent = shadowOf(history).nextStartedActivity
        val activity = Robolectric.buildActivity(CorrectCompositionDetailActivity::class.java, intent).setup().get()

        val deadline = System.currentTimeMillis() + 10_000
        while (activity.findViewById<TextView>(R.id.tv_score)?.text.isNullOrEmpty() &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("GET /metis-thoth/android/compositions/corrects/11"), requested)
        assertEquals("36.5 ", activity.findViewById<TextView>(R.id.tv_score).text.toString())
        assertEquals(listOf("批改结果", "智能润色"), texts(activity.viewBind.magicIndicator))
        assertTrue(!activity.isFinishing)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

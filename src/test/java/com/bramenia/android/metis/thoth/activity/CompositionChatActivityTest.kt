package com.bramenia.android.metis.thoth.activity

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.thoth.databinding.MetisThothViewChatTextItemBinding
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Interceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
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
import unnamed.CompositionHeadCardDelegate
import unnamed.HostConfig
import unnamed.OkHttpConfig
import unnamed.PlaceholderItem
import unnamed.ToastUtils3

/**
 * The AI essay pre-writing chat (J1), opened from the tutoring entry of the essay tab's head card:
 * it asks the server for the user's current chat and shows that chat's messages.
 */
@RunWith(RobolectricTestRunner::class)
class CompositionChatActivityTest {

    private var server: HttpServer? = null

    private val chat = "{\"code\":\"0\",\"message\":null,\"result\":{\"id\":31,\"forbidInput\":false,\"hint\":null," +
        "\"score\":0,\"hasSummary\":false,\"percent\":20,\"stage\":\"2\",\"stage2SerialNumber\":{}," +
        "\"sourceId\":null,\"sourceType\":null,\"genre\":null,\"unitComposition\":null,\"sentences\":[" +
        sentence(1, "1", "我的妈妈") + "," + sentence(2, "2", "你想写妈妈的哪件事？") + "]}}"

    private fun sentence(serial: Int, role: String, text: String) =
        "{\"audioUrl\":null,\"paramMap\":{},\"referContent\":null,\"role\":\"$role\",\"serialNumber\":$serial," +
            "\"showScore\":false,\"requestId\":\"r$serial\",\"materialAndKeypointInfo\":null,\"elements\":[" +
            "{\"action\":null,\"content\":\"$text\",\"ocrText\":null,\"paramMap\":{},\"style\":\"TEXT_NORMAL\",\"type\":\"1\"}]}"

    @Before
    fun setUpStart() {
        val app = RuntimeEnvironment.getApplication()
        MetisUserTrackInitializer().configureTracking(app)
        OkHttpConfig.init(app) { text -> ToastUtils3.showToast(app, text) }
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    @Test
    fun headCardOpensTheCurrentChatAndShowsItsMessages() {
        val requests = CopyOnWriteArrayList<String>()
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                requests.add(exchange.requestURI.toString())
                val body = (if (exchange.requestURI.path == "/metis-thoth/android/compositions/chats/current") chat
                else "{\"code\":\"1\",\"message\":\"none\",\"result\":null}").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
                exchange.close()
            }
            start()
        }
        // the essay services' host is answered by the local server
        val local = "http://localhost:${server!!.address.port}".toHttpUrl()
        val thothHost = HostConfig.thothBaseUrl.toHttpUrl().host
        OkHttpConfig.addInterceptors(listOf(Interceptor { c ->
            val url = c.request().url
            c.proceed(if (url.host != thothHost) c.request() else c.request().newBuilder()
                .url(url.newBuilder().scheme("http").host(local.host).port(local.port).build()).build())
        }))

        // the essay tab's head card: its tutoring entry starts the chat
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        home.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val delegate = CompositionHeadCardDelegate()
        val holder = delegate.createViewHolder(LayoutInflater.from(home), FrameLayout(home))
        delegate.bind(holder, PlaceholderItem(), 0, false, false)
        holder.viewBinding.tutorLayout.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(CompositionChatActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(CompositionChatActivity::class.java, started).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.viewBind.lyChat.root.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(requests.toString(), requests.any { it.startsWith("/metis-thoth/android/compositions/chats/current") })
        assertEquals(View.VISIBLE, activity.viewBind.lyChat.root.visibility)
        assertEquals(View.GONE, activity.viewBind.stateView.visibility)
        // both messages of the chat are in the list, shown in full
        val list = activity.viewBind.lyChat.chatList.recyclerView
        val texts = (0 until list.adapter!!.itemCount).mapNotNull { position -> text(list, position) }
        assertEquals(listOf("我的妈妈", "你想写妈妈的哪件事？"), texts)
    }

    /** The text of a message row as the list creates and binds it, null for other rows. */
    private fun text(list: RecyclerView, position: Int): String? {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return runCatching { MetisThothViewChatTextItemBinding.bind(holder.itemView).tvContent.text.toString() }.getOrNull()
    }
}

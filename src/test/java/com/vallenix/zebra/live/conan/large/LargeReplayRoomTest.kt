/*
 * Follows a replay link through LiveEntryRouter.openLiveUri with the permission check turned off,
 * against a local HttpServer. The server answers the replay-permission path with code "0" and
 * every other path with code "1". The result, the requested paths and the intent the host recorded
 * are then checked, including the episode JSON with replayDownloadDuringPlayOn set. Finally the
 * replay activity is built from that intent and must show its keynote web app loaded for room 1001
 * and hidden. The instrumentedPackages config gives the class its own sandbox, so
 * HostConfig.apiHost is set before the live API service is first used.
 */
package com.vallenix.zebra.live.conan.large

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.ui.WebAppWithState
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import com.vallenix.zebra.live.module.large.ppt.PPTView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.HostConfig
import unnamed.JsonUtils
import unnamed.LiveEntryRouter
import unnamed.LiveEpisode
import unnamed.OkHttpConfig
import unnamed.ToastUtils3
import unnamed.WebAppConfigHolder
import unnamed.WebAppFactory

/**
 * The replay entry as the "/live/replay" route's join makes it (LiveEntryRouter with the room's
 * "native://room/replay/<id>" uri and no permission check): once the server allows the replay,
 * LiveRoomLauncher starts the large replay room with the episode as JSON, and the room opens
 * with its replay modules (the keynote web app loaded, hidden until a PPT page shows).
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (fresh app classes): the live API service keeps the base URL of its first use.
@Config(instrumentedPackages = ["com.vallenix.zebra.live.conan.large"])
class LargeReplayRoomTest {

    private var server: HttpServer? = null

    /** The app's start sets up event logging, the network layer and the web app settings first. */
    @Before
    fun setUpStart() {
        val app = RuntimeEnvironment.getApplication()
        MetisUserTrackInitializer().configureTracking(app)
        OkHttpConfig.init(app) { ToastUtils3.showToast(app, it) }
        WebAppConfigHolder.initConfig(WebAppFactory.create(app))
    }

    @After
    fun stop() {
        // Stops the server with no delay, if one was created.
        server?.stop(0)
    }

    @Test
    fun replayEntryStartsAndOpensTheReplayRoom() {
        val requested = mutableListOf<String>()
        // Port 0 binds a free ephemeral port, which is read back below to build apiHost.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                requested.add(exchange.requestURI.path)
                // Every request path is recorded. Only the permission path gets a success code
                // "0"; any other call gets code "1" with a null result.
                val body = if (exchange.requestURI.path.endsWith("/live-replay-permission")) {
                    """{"code":"0","message":null,"result":{}}"""
                } else {
                    """{"code":"1","message":"not here","result":null}"""
                }.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
                exchange.close()
            }
            start()
        }
        // Points the app's API host at the local server before the router makes its first request.
        HostConfig.apiHost = "http://localhost:${server!!.address.port}"

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val args = Bundle().apply {
            putLong("episodeId", 1001L)
            putString("lessonTitle", "作文直播课")
        }
        var entered: Boolean? = null
        // openLiveUri suspends, so it runs in the host's lifecycleScope, which dispatches on the
        // main looper. That is why the loop below has to idle the looper.
        host.lifecycleScope.launch {
            entered = LiveEntryRouter.openLiveUri(
                host, ContentUris.withAppendedId(Uri.parse("native://room/replay"), 1001L), args, 2001, false
            )
        }
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the looper and sleeps in real time until the server's reply lets the router
        // finish, or 10 s pass. entered still null means the router never returned.
        while (entered == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle runs anything posted after the router returned, such as the activity
        // start.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, entered)
        // The failure message lists every path requested, to show what was called instead.
        assertTrue(requested.toString(), requested.contains("/metis-live/android/reply/live-rooms/1001/live-replay-permission"))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ConanLargeReplayActivity::class.java.name, intent.component!!.className)
        assertEquals("作文直播课", intent.getStringExtra("lessonTitle"))
        val episode = JsonUtils.fromJson(intent.getStringExtra("liveEpisode"), LiveEpisode::class.java)!!
        assertEquals(1001, episode.liveRoomId)
        // The router sets replayDownloadDuringPlayOn on the episode it passes to the replay room.
        assertTrue(episode.replayDownloadDuringPlayOn)

        // setup() runs create, start and resume, and the idle that follows lets the modules'
        // posted work run before the checks.
        val controller = Robolectric.buildActivity(ConanLargeReplayActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val room = controller.get()
        assertFalse(room.isFinishing)
        // The replay's PPT module (ReplayModuleHolder.pptModelView) loads the room's keynote web app
        // and keeps it hidden until a PPT page is shown.
        val pptContainer = room.binding.livePptContainer
        // Stays GONE because no PPT page has been shown yet.
        assertEquals(View.GONE, pptContainer.visibility)
        val webApp = (pptContainer.getChildAt(0) as PPTView).getChildAt(0) as WebAppWithState
        assertEquals(
            HostConfig.metisBaseUrl + "/metis-live-keynote-webapp#/wps-student?version=1.1.0&roomId=1001",
            shadowOf(webApp.webApp.view as WebView).lastLoadedUrl
        )
    }
}

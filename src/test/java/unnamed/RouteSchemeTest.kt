package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The page routes answer to "dev://metis/<path>"; the app's own scheme and "native://" reach them
 * through the scheme wrappers, and a path-less uri gets the route's host put in front.
 */
@RunWith(RobolectricTestRunner::class)
class RouteSchemeTest {

    private val opened = mutableListOf<String>()

    /**
     * Matches the path /probe and records the uri it receives after the scheme rewrite, returning
     * true to mark it handled.
     */
    private val route = object : PathRouteHandler("/probe") {
        override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
            opened += uri.toString()
            return true
        }
    }

    /**
     * A context with no activity whose start requests are ignored, since the probe route never
     * starts anything.
     */
    private val context = object : RouterContext {
        override fun getActivity(): Activity? = null
        override fun startActivityForResult(intent: Intent, requestCode: Int) {}
    }

    @Test
    fun appAndNativeSchemesReachTheDevRoute() {
        // The app scheme and host are registered first; the wrapper factory throws, so the test
        // fails if any uri here gets wrapped for login.
        LoginRouter.register("metisapp", "metis") { throw UnsupportedOperationException() }
        val router = NativeCallbacks(AppRouter(route))

        assertTrue(router.handle(context, Uri.parse("native://metis/probe?id=7")))
        assertTrue(router.handle(context, Uri.parse("metisapp://metis/probe?id=8")))
        // canHandle rejects another host under the app scheme, and it rejects https.
        assertFalse(router.canHandle(Uri.parse("metisapp://other/probe")))
        assertFalse(router.canHandle(Uri.parse("https://metis/probe")))

        assertTrue(HostAwareRouter(AppRouter(route)).handle(context, Uri.parse("metisapp://probe?id=9")))

        assertEquals(
            listOf("dev://metis/probe?id=7", "dev://metis/probe?id=8", "dev://metis/probe?id=9"),
            opened,
        )
    }

    @Test
    fun externalLinkOpensWithTheCommonParams() {
        var started: Intent? = null
        val starter = object : RouterContext {
            override fun getActivity(): Activity? = null
            override fun startActivityForResult(intent: Intent, requestCode: Int) { started = intent }
        }

        assertTrue(ExternalRouterItem().handle(starter, Uri.parse("https://example.com/page?id=7")))

        // The started intent's data is the opened uri: the original id is kept and the common
        // parameters are added to it.
        val opened = started!!.data!!
        assertEquals("7", opened.getQueryParameter("id"))
        assertTrue(opened.getQueryParameterNames().containsAll(listOf("from", "_productId", "version", "YFD_U")))
    }
}

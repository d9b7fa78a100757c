/*
 * Builds a signed-in start by hand and follows the /home route through the real activities. After
 * starting the backend, running start-up and setting the account, the test waits up to 10 s for
 * the home-tab config and checks its order. It then marks start-up as finished and creates
 * SchemeRouterActivity from the route intent, then RouterActivity from what that one started,
 * checking each hop's target. Finally it sets up HomeActivity and checks the tab labels, pager,
 * first fragment, essay badge, checked icon and push channel.
 */
package com.bramenia.android.metis.ca.home

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.bramenia.android.metis.ca.MetisCustomAppInitHelper
import com.bramenia.android.metis.feconfig.MenuItemKey
import com.bramenia.android.metislive.RouterActivity
import com.bramenia.android.metislive.activity.SchemeRouterActivity
import com.facebook.drawee.view.SimpleDraweeView
import backend.BackendServer
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AccountManager
import unnamed.ApplicationInitHelper
import unnamed.FeatureConfigHelper
import unnamed.ImageCacheHelper
import unnamed.LiveMainFragment
import unnamed.StartupManager
import unnamed.UserVO
import unnamed.toRouteUrl

/**
 * After the start, a logged-in teacher's "/home" route (the splash's resume intent, handed on by the
 * scheme and router activities through the app's router) opens HomeActivity, which shows the tabs the
 * server's home-tab config names (live, essay, homework, after-school) and "me", in the config's order, with the essay
 * tab's badge the backend's count, and makes the default push channel.
 */
@RunWith(RobolectricTestRunner::class)
// Native graphics: the legacy BitmapFactory ignores inBitmap, which the image pipeline's decoder checks, so no icon would decode.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (fresh app classes): the app start it runs (Koin, routes, login) stays in static state.
@Config(instrumentedPackages = ["com.bramenia.android.metis.ca.home"])
class HomeRouteTest {

    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    @Test
    fun homeRouteOpensHomeWithItsTabs() {
        // The backend replacement answers the home-tab config from its seed: live, essays, and two tabs this variant lacks.
        server = BackendServer.startForApp()
        val app = RuntimeEnvironment.getApplication()
        // The app's start (androidx.startup's provider, which Robolectric doesn't create) registers the routes.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // The image pipeline the tab icons use: ApplicationInitHelper's part of the start, past the age gate.
        ImageCacheHelper.initialize(app)
        AccountManager.accountInfo = UserVO(accountId = 1L, phone = "13800001234")
        // The home module's start once the privacy agreement is through (its Koin module and the feature config fetch),
        // and the app module's web settings the essay tab's page needs.
        AppInitializer.getInstance(app).initializeComponent(MetisCustomAppInitHelper::class.java)
        ApplicationInitHelper.initAll()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls the flow with plain sleeps, not looper idles, for up to 10 s; an empty list counts
        // as not yet loaded.
        while (FeatureConfigHelper.homeTabFlow.value.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        // The config holds four tabs; the fifth label checked below, "me", is not among them.
        assertEquals(listOf(MenuItemKey.MENU_ITEM_KEY_LIVE, MenuItemKey.MENU_ITEM_KEY_THOTH_COMPOSITION, MenuItemKey.MENU_ITEM_HOMEWORK, MenuItemKey.MENU_ITEM_KEY_LECTIO),
            FeatureConfigHelper.homeTabFlow.value.map { it.itemKey })

        // The gates and the start-up init count as passed (a link before them goes through them first).
        (StartupManager.initFinished as MutableStateFlow<Boolean>).value = true
        // An explicit ACTION_VIEW intent aimed at SchemeRouterActivity, carrying the route URI
        // from toRouteUrl as its data.
        val resume = Intent(Intent.ACTION_VIEW, Uri.parse("/home".toRouteUrl()), app, SchemeRouterActivity::class.java)
        val scheme = Robolectric.buildActivity(SchemeRouterActivity::class.java, resume).create().get()
        // Robolectric records started intents instead of launching them, so each hop is created by
        // hand from the intent the previous activity started.
        val toRouter = shadowOf(scheme).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, toRouter.component?.className)
        val router = Robolectric.buildActivity(RouterActivity::class.java, toRouter).create().get()
        val toHome = shadowOf(router).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component?.className)

        // setup() runs create through resume; idling then runs the work those steps queued, such
        // as building the tabs.
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val tabBar = home.viewBind.tabBar
        // Labels are read from each tab view's contentDescription, in the order the bar holds its
        // children.
        assertEquals(listOf("直播课", "作文星", "作业", "课后服务", "我的"), (0 until tabBar.childCount).map { tabBar.getChildAt(it).contentDescription.toString() })
        assertEquals(5, home.viewBind.viewPager.adapter!!.count)
        // The pager opens on index 0, the live tab.
        assertEquals(0, home.viewBind.viewPager.currentItem)
        val first = home.supportFragmentManager.fragments.first { it.isResumed && it !is androidx.fragment.app.DialogFragment }
        // first throws if no resumed non-dialog fragment exists, failing the test at this point.
        assertEquals(LiveMainFragment::class.java, first.javaClass)

        // The essay tab's badge: the backend's count of homework with work pending not yet seen (the seed's one), asked
        // once the tab's icon shows; opening the tab marks it read. Robolectric never shows the window (its app
        // visibility stays off), so the test does the window manager's part.
        home.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        val essayTab = tabBar.getChildAt(1)
        // The red dot is looked up inside the second tab's view, index 1, which is the essay tab
        // in the config order above.
        val dot = essayTab.findViewById<TextView>(com.bramenia.android.metislive.teacher.R.id.tab_red_dot)
        SignedInHome.await("badge") { dot.visibility == View.VISIBLE && dot.text.toString() == "1" }
        // Opening the essay tab must hide the badge entirely (GONE), not merely empty it.
        SignedInHome.click(essayTab)
        SignedInHome.await("badge cleared") { dot.visibility == View.GONE }
        // The checked tab's icon view shows the checked icon the pipeline loaded, not only its placeholder.
        SignedInHome.await("checked icon") { essayTab.findViewById<SimpleDraweeView>(com.bramenia.android.metislive.teacher.R.id.tab_icon).hierarchy.hasImage() }
        // The home page's start (HomePageInitializer) made the default push channel.
        assertEquals("常规推送", app.getSystemService(NotificationManager::class.java).getNotificationChannel("normal")?.name)
    }
}

/*
 * Shared helpers for tests that start as a signed-in teacher and drive screens under Robolectric.
 * start() must run first. It starts the backend, registers a session for the seed teacher, stores
 * the matching token, account and school in AccountManager, runs the app's start-up and waits for
 * the home tabs. await is the pump the other helpers rely on: follow waits through it for a
 * started intent before building that activity.
 */
package com.bramenia.android.metis.ca.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.bramenia.android.metis.ca.MetisCustomAppInitHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AccountManager
import unnamed.ApplicationInitHelper
import unnamed.FeatureConfigHelper
import unnamed.ImageCacheHelper
import unnamed.TeacherTenant
import unnamed.TokenVo
import unnamed.UserVO

/**
 * The app as a signed-in teacher finds it at a later start: the backend replacement running, the seed teacher's
 * session stored (token, account, school), the app's start-up once the privacy agreement is through (the home module; the web settings).
 */
object SignedInHome {

    fun start(): BackendServer {
        val server = BackendServer.startForApp()
        val teacher = server.state.seed.getAsJsonObject("teacher")
        val school = server.state.seed.getAsJsonObject("institution")
        // The server maps this token to the seed teacher, and the same token is stored on the app
        // side below, so authenticated calls resolve to that teacher.
        server.state.sessions["home-test-token"] = teacher["accountId"].asLong
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        ImageCacheHelper.initialize(app)
        AccountManager.setAuthToken(TokenVo("home-test-token", "home-test-refresh"))
        AccountManager.accountInfo = UserVO(accountId = teacher["accountId"].asLong, nickname = teacher["nickname"].asString, phone = teacher["phone"].asString)
        AccountManager.userInfoFlow.value = TeacherTenant(school["id"].asLong, school["name"].asString)
        AppInitializer.getInstance(app).initializeComponent(MetisCustomAppInitHelper::class.java)
        ApplicationInitHelper.initAll()
        // Goes through await so the main looper keeps running while the config loads.
        await("home tabs configured") { FeatureConfigHelper.homeTabFlow.value.isNotEmpty() }
        return server
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads), at most 10 s. */
    fun <T> await(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // The main looper's clock moves on, so delayed work (debounced searches, animations) runs too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // A value counts as done unless it is null or false, or the lambda throws. Exceptions
            // are swallowed, so a view not yet built just means another round. A Boolean lambda
            // yields true; a lookup yields the object it found.
            runCatching(value).getOrNull()?.takeIf { it != false }?.let { return it }
            // The deadline is checked after each attempt, so at least one try is always made and
            // the last one can land just past 10 s.
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The view showing [text] in the tree under [root], or null. */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text?.toString() == text) return root
        // Searches depth-first with children in order; the first match wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks [view], or the nearest parent that takes clicks (a row around its text), once its dialog has settled. */
    fun click(view: View) {
        // Advances the looper clock by 600 ms first, so animations and pending layout finish
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var v = view
        // Climbs until it reaches a view with a listener or the topmost view; if no view has a
        // listener, performClick runs on that topmost view.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** The next activity [from] started, created and shown. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = await("${type.simpleName} started") { shadowOf(from).nextStartedActivity }
        // Fails with both class names when the next started activity is some other screen.
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}

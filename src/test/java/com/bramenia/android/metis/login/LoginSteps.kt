/*
 * Shared helpers that the login tests call in screen order: open the SMS login, sign in with the
 * code the backend recorded, open settings, verify a phone and set a password. Every tap goes
 * through click, which first moves the main looper 600 ms. Every wait goes through runUntil, which
 * polls a condition while moving the looper clock in 50 ms steps. Views inside a ViewPager2 are
 * found through page, so a helper only works while its page is the current one.
 */
package com.bramenia.android.metis.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import appstart.AppDriver
import backend.AccountState
import backend.BackendServer
import com.bramenia.android.metis.ca.home.HomeActivity
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metis.ui.RichInputCell
import com.bramenia.android.metis.ui.VerifyCodeInputLayout
import com.bramenia.android.metislive.teacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The steps a user takes on the login pages and account pages, as the job tests share them. */
object LoginSteps {

    /**
     * Returns the accounts part of the server state. The lambda builds it from the state's seed
     * when it is not there yet.
     */
    fun accounts(server: BackendServer) = server.state.part(AccountState::class) { AccountState(server.state.seed) }

    /** The page a ViewPager2 of fragments shows now. */
    fun page(activity: FragmentActivity): View {
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // FragmentStateAdapter tags each page fragment "f" plus its item id, and with the default
        // ids that id is the position. currentItem therefore finds the shown page, and !! fails if
        // that page has not been created.
        return activity.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
    }

    /**
     * Fails at the lookup when the id is missing, instead of handing on a null.
     */
    fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    fun RichInputCell.type(text: String) = inputView.setText(text)

    /** A tap, after a user's pause (the app drops taps within 500 ms of the last one, on the looper's clock). */
    fun click(view: View) {
        // 600 ms is more than the 500 ms window, so two clicks in a row are both taken. check also
        // fails when performClick finds no click listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        check(view.performClick())
    }

    /** Clicks 同意并登录 on the privacy agreement dialog the app shows. */
    fun agree() {
        // Waits for a dialog that is both showing and has the button. The latest dialog may be an
        // earlier one, or one not yet shown.
        runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.verify_login_btn) != null }
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.verify_login_btn))
    }

    fun toasted(text: String) = assertTrue("toast $text", ShadowToast.showedToast(text))

    /** The next activity the app starts, followed to the screen that waits (AppDriver). */
    fun next(ms: Long = 10_000): Activity = AppDriver.follow(AppDriver.settle(ms) ?: error("nothing started"))

    fun runUntil(ms: Long = 10_000, done: () -> Boolean) {
        // The deadline uses wall-clock time, because each round moves the looper clock whether or
        // not anything happens. done is tested first, so a condition that is already true returns
        // at once.
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The app's delays and timers run on the main looper's clock: it moves on with the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The real sleep lets work on other threads move on between rounds.
            Thread.sleep(20)
        }
    }

    /** On the login page's first tab: ticks the agreement and opens the SMS login. */
    fun openSmsLogin(login: LoginActivity) {
        click(page(login).view(R.id.login_radio))
        // The agreement radio has to be ticked before the SMS login opens.
        click(page(login).view(R.id.verify_login_btn))
        AppDriver.settle(300)
    }

    /** The SMS login page: the phone, the SMS, the code the backend printed; the screen it leads to, if any. */
    fun smsLogin(login: LoginActivity, server: BackendServer, phone: String = "13800001234"): Activity? {
        page(login).view<RichInputCell>(R.id.phone_cell).type(phone)
        click(page(login).view(R.id.login_btn))
        // The code is typed only once the view model reaches step 3, the code entry.
        runUntil { login.viewModel.step.value == 3 }
        // Typing the whole code submits it with no button. settle then returns the activity that
        // started, or null when none starts within 10 s, as when a school picker shows instead.
        page(login).view<VerifyCodeInputLayout>(R.id.code_view).inputView.setText(accounts(server).codesSent.last())
        return AppDriver.settle(10_000)?.let { AppDriver.follow(it) }
    }

    /** From home: the "me" tab's settings entry. */
    fun openSettings(home: HomeActivity): Activity {
        // The last child of the tab bar is the "me" tab.
        click(home.viewBind.tabBar.getChildAt(home.viewBind.tabBar.childCount - 1))
        AppDriver.settle(300)
        // single fails unless exactly one resumed fragment shows the settings entry.
        val me = home.supportFragmentManager.fragments.single { it.isResumed && it.view?.findViewById<View>(R.id.cell_setting) != null }
        click(me.requireView().view(R.id.cell_setting))
        return next()
    }

    /** On the password reset page: the two entries and 确定. */
    fun setPassword(page: View, first: String, second: String) {
        page.view<RichInputCell>(R.id.password_cell_first).type(first)
        page.view<RichInputCell>(R.id.password_cell_second).type(second)
        click(page.view(R.id.confirm))
        AppDriver.settle(300)
    }

    /** On the recovery page's first step: the SMS code for the phone shown, then 下一步. */
    fun verifyPhone(activity: FragmentActivity, server: BackendServer) {
        click(page(activity).view(R.id.fetch_captcha_btn))
        runUntil { accounts(server).codesSent.isNotEmpty() }
        page(activity).view<RichInputCell>(R.id.vericode_cell).type(accounts(server).codesSent.last())
        assertTrue(page(activity).view<View>(R.id.confirm).isEnabled)
        click(page(activity).view(R.id.confirm))
        // Waits until the shown page has the password fields, which means the pager has moved on
        // from the phone step.
        runUntil { page(activity).findViewById<View>(R.id.password_cell_first) != null }
    }

    fun assertLoginPage(activity: Activity, tab: Int) {
        assertEquals(LoginActivity::class.java, activity.javaClass)
        // The step is polled rather than read once, because it may be set after the activity has
        // started.
        runUntil { (activity as LoginActivity).viewModel.step.value == tab }
    }

    fun assertStarted(intent: Intent?, cls: Class<*>) = assertEquals(cls.name, intent?.component?.className)

    fun assertOff(view: View) = assertFalse(view.isEnabled)

    fun text(view: View) = (view as TextView).text.toString()
}

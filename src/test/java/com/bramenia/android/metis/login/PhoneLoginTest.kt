package com.bramenia.android.metis.login

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import appstart.AppDriver
import com.bramenia.android.metis.ca.activity.SettingActivity
import com.bramenia.android.metis.ca.home.HomeActivity
import com.bramenia.android.metis.login.LoginSteps.accounts
import com.bramenia.android.metis.login.LoginSteps.assertLoginPage
import com.bramenia.android.metis.login.LoginSteps.assertOff
import com.bramenia.android.metis.login.LoginSteps.click
import com.bramenia.android.metis.login.LoginSteps.next
import com.bramenia.android.metis.login.LoginSteps.page
import com.bramenia.android.metis.login.LoginSteps.runUntil
import com.bramenia.android.metis.login.LoginSteps.type
import com.bramenia.android.metis.login.LoginSteps.view
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metis.ui.RichInputCell
import com.bramenia.android.metis.ui.VerifyCodeInputLayout
import com.bramenia.android.metislive.teacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.AccountManager
import unnamed.ChoiceDialogFragment
import unnamed.LoginDialogFragment

/**
 * From the launcher, a new teacher signs in by SMS code (a used code refused, then the code the backend printed) and
 * reaches home; logout in the settings ends the session and returns to the login page; the password login, chosen
 * through the SMS page's 切换登录方式, then reaches home again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the app start stays in static state.
@Config(instrumentedPackages = ["com.bramenia.android.metis.login.phone"])
class PhoneLoginTest {

    @Test
    fun smsLoginLogoutPasswordLogin() {
        val server = AppDriver.boot()
        val login = AppDriver.follow(AppDriver.launcherIntent()) as LoginActivity
        AppDriver.snap(login, "login")

        // A seven-digit number keeps the SMS button off.
        LoginSteps.openSmsLogin(login)
        page(login).view<RichInputCell>(R.id.phone_cell).type("1380000")
        assertOff(page(login).view(R.id.login_btn))
        AppDriver.snap(login, "login_sms")

        // A code no longer waiting (already used) is refused: the server's message on the code page, no loading
        // dialog left; once the minute is up 重新发送 brings a new code, and that one signs in.
        page(login).view<RichInputCell>(R.id.phone_cell).type("13800001234")
        click(page(login).view(R.id.login_btn))
        runUntil { login.viewModel.step.value == 3 }
        val used = accounts(server).codesSent.removeAt(0)
        page(login).view<VerifyCodeInputLayout>(R.id.code_view).inputView.setText(used)
        runUntil { ShadowToast.showedToast("验证码错误") }
        AppDriver.snap(login, "login_code_refused")
        assertEquals(3, login.viewModel.step.value)
        assertTrue(login.supportFragmentManager.fragments.none { it is LoginDialogFragment })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        click(page(login).view(R.id.time_down))
        runUntil { accounts(server).codesSent.isNotEmpty() }
        page(login).view<VerifyCodeInputLayout>(R.id.code_view).inputView.setText(accounts(server).codesSent.last())
        val home = next() as HomeActivity
        AppDriver.snap(home, "home_after_sms_login")
        assertEquals(1001L, AccountManager.accountInfo?.accountId)
        val token = AccountManager.getAuthToken()!!.accessToken
        assertEquals(1001L, server.state.sessions[token])

        val settings = LoginSteps.openSettings(home) as SettingActivity
        AppDriver.snap(settings, "settings")
        click(settings.findViewById(R.id.btn_logout))
        val loginAgain = next()
        assertLoginPage(loginAgain, 0)
        assertFalse(server.state.sessions.containsKey(token))
        assertFalse(AccountManager.hasAccountInfo())

        // 切换登录方式 on the SMS page lists the teacher's two logins (no 学号登录); 密码登录 opens the password page.
        loginAgain as LoginActivity
        LoginSteps.openSmsLogin(loginAgain)
        click(page(loginAgain).view(R.id.change_password_login))
        AppDriver.settle(300)
        val choice = loginAgain.supportFragmentManager.fragments.filterIsInstance<ChoiceDialogFragment>().single()
        assertEquals(listOf("验证码登录", "密码登录"), choice.items)
        AppDriver.snap(loginAgain, "login_switch")
        click(ArrayList<View>().also { choice.requireView().findViewsWithText(it, "密码登录", View.FIND_VIEWS_WITH_TEXT) }.single())
        assertLoginPage(loginAgain, 1)
        page(loginAgain).view<RichInputCell>(R.id.phone_cell).type("13800001234")
        page(loginAgain).view<RichInputCell>(R.id.password_cell).type("abcd1234")
        AppDriver.snap(loginAgain, "login_password")
        click(page(loginAgain).view(R.id.login_btn))
        assertTrue(next() is HomeActivity)
        assertEquals(1001L, server.state.sessions[AccountManager.getAuthToken()!!.accessToken])
        assertTrue(accounts(server).codesSent.isEmpty())
    }

    @Test
    fun deleteKeyBeforeCodeBoxesExistDeletesNothing() {
        // Built without a count, the code layout has no boxes; a delete key press does nothing.
        val codeView = VerifyCodeInputLayout(RuntimeEnvironment.getApplication())
        assertTrue(codeView.inputView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)))
        assertEquals("", codeView.code)
    }
}

package com.bramenia.android.metis.login

import appstart.AppDriver
import com.bramenia.android.metis.ca.activity.SettingActivity
import com.bramenia.android.metis.ca.home.HomeActivity
import com.bramenia.android.metis.login.LoginSteps.accounts
import com.bramenia.android.metis.login.LoginSteps.assertLoginPage
import com.bramenia.android.metis.login.LoginSteps.assertOff
import com.bramenia.android.metis.login.LoginSteps.click
import com.bramenia.android.metis.login.LoginSteps.next
import com.bramenia.android.metis.login.LoginSteps.page
import com.bramenia.android.metis.login.LoginSteps.type
import com.bramenia.android.metis.login.LoginSteps.view
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metis.ui.RichInputCell
import com.bramenia.android.metislive.teacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AccountManager

/**
 * From the launcher, a new teacher signs in by SMS code (the code the backend printed) and reaches home; logout in
 * the settings ends the session and returns to the login page; the password login then reaches home again.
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

        val home = LoginSteps.smsLogin(login, server) as HomeActivity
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

        loginAgain as LoginActivity
        click(page(loginAgain).view(R.id.login_radio))
        click(page(loginAgain).view(R.id.pwd_login_btn))
        assertLoginPage(loginAgain, 1)
        page(loginAgain).view<RichInputCell>(R.id.phone_cell).type("13800001234")
        page(loginAgain).view<RichInputCell>(R.id.password_cell).type("abcd1234")
        AppDriver.snap(loginAgain, "login_password")
        click(page(loginAgain).view(R.id.login_btn))
        assertTrue(next() is HomeActivity)
        assertEquals(1001L, server.state.sessions[AccountManager.getAuthToken()!!.accessToken])
        assertTrue(accounts(server).codesSent.isEmpty())
    }
}

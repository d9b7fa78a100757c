/*
 * Opens the password login from the launcher, types a phone number, taps 忘记密码, and checks that the
 * recovery page shows that number. The phone is verified through LoginSteps.verifyPhone, after
 * which the server holds one ticket. Two different entries are refused on the page and the server
 * stays untouched, while matching entries store the password. After the agreement dialog, the
 * login activity opens on tab 1 and the ticket list is empty, so the password change uses the
 * ticket up.
 */
package com.bramenia.android.metis.login

import appstart.AppDriver
import com.bramenia.android.metis.flavormanager.activity.PasswordSettingActivity
import com.bramenia.android.metis.login.LoginSteps.accounts
import com.bramenia.android.metis.login.LoginSteps.click
import com.bramenia.android.metis.login.LoginSteps.page
import com.bramenia.android.metis.login.LoginSteps.type
import com.bramenia.android.metis.login.LoginSteps.view
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metis.ui.RichInputCell
import com.bramenia.android.metislive.teacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * "忘记密码" on the password login page: the phone is verified by SMS code, two different passwords are refused by
 * the page, the same one twice is set on the server, and the password login page opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.bramenia.android.metis.login.recovery"])
class PasswordRecoveryTest {

    @Test
    fun recoveryBySmsSetsNewPassword() {
        val server = AppDriver.boot()
        val login = AppDriver.follow(AppDriver.launcherIntent()) as LoginActivity
        click(page(login).view(R.id.login_radio))
        click(page(login).view(R.id.pwd_login_btn))
        // Tab 1 is the password login, reached through pwd_login_btn.
        LoginSteps.assertLoginPage(login, 1)
        page(login).view<RichInputCell>(R.id.phone_cell).type("13800001234")
        click(page(login).view(R.id.forget_password))

        val recovery = LoginSteps.next() as PasswordSettingActivity
        // The typed number is carried to the recovery page and filled into its phone cell.
        assertEquals("13800001234", page(recovery).view<RichInputCell>(R.id.phone_cell).inputText)
        AppDriver.snap(recovery, "recovery_phone")
        LoginSteps.verifyPhone(recovery, server)
        // One verified code gives exactly one ticket on the server.
        assertEquals(1, accounts(server).tickets.size)

        LoginSteps.setPassword(page(recovery), "abcd1234", "abcd5678")
        LoginSteps.toasted("两次输入密码不一致")
        AppDriver.snap(recovery, "recovery_password")
        // The mismatch is caught on the page, so no password reached the server.
        assertNull(accounts(server).password)
        LoginSteps.setPassword(page(recovery), "abcd1234", "abcd1234")
        LoginSteps.runUntil { accounts(server).password != null }
        LoginSteps.agree()
        LoginSteps.assertLoginPage(LoginSteps.next(), 1)
        // The ticket is gone once the password has been set with it.
        assertTrue(accounts(server).tickets.isEmpty())
        assertNotNull(accounts(server).password)
    }
}

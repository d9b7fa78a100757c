/*
 * Drives the whole app through AppDriver against a BackendServer. The path runs from SMS login to
 * home, then settings, account settings, a phone change and a password change. AccountState,
 * reached through LoginSteps.accounts, keeps the server's record of codes sent, phone changes and
 * the password, and the test types codes read from it. Each step waits in runUntil for that state
 * or the activity to change, because results are not there right after a tap.
 */
package com.bramenia.android.metis.login

import appstart.AppDriver
import com.bramenia.android.metis.ca.activity.SettingActivity
import com.bramenia.android.metis.ca.home.HomeActivity
import com.bramenia.android.metis.flavormanager.activity.AccountSettingActivity
import com.bramenia.android.metis.flavormanager.activity.PasswordSettingActivity
import com.bramenia.android.metis.flavormanager.activity.PhoneSettingActivity
import com.bramenia.android.metis.login.LoginSteps.accounts
import com.bramenia.android.metis.login.LoginSteps.click
import com.bramenia.android.metis.login.LoginSteps.runUntil
import com.bramenia.android.metis.login.LoginSteps.type
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metis.ui.RichInputCell
import com.bramenia.android.metislive.teacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AccountManager

/**
 * A signed-in teacher changes the phone number (codes for the old and the new number) and the password from the
 * account settings; after the password change the teacher is signed out and the password login page opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.bramenia.android.metis.login.account"])
class AccountSettingsTest {

    @Test
    fun phoneAndPasswordChangedFromSettings() {
        val server = AppDriver.boot()
        val login = AppDriver.follow(AppDriver.launcherIntent()) as LoginActivity
        LoginSteps.openSmsLogin(login)
        val settings = LoginSteps.openSettings(LoginSteps.smsLogin(login, server) as HomeActivity) as SettingActivity
        click(settings.findViewById(R.id.cell_account))
        val account = LoginSteps.next() as AccountSettingActivity
        AppDriver.snap(account, "account_settings")

        click(account.findViewById(R.id.cell_account))
        val phone = LoginSteps.next() as PhoneSettingActivity
        click(phone.findViewById(R.id.fetch_captcha_btn))
        // The first code sent is for the current number and must be entered before the new
        // number's code can be asked for.
        runUntil { accounts(server).codesSent.size == 1 }
        phone.findViewById<RichInputCell>(R.id.vericode_cell).type(accounts(server).codesSent.last())
        phone.findViewById<RichInputCell>(R.id.new_input_first).type("13900005678")
        click(phone.findViewById(R.id.new_fetch_captcha_btn))
        // The second code goes to the new number typed above, and last() picks it from the growing
        // list.
        runUntil { accounts(server).codesSent.size == 2 }
        phone.findViewById<RichInputCell>(R.id.new_input_second).type(accounts(server).codesSent.last())
        AppDriver.snap(phone, "phone_setting")
        click(phone.findViewById(R.id.btn_confirm))
        runUntil { phone.isFinishing }
        LoginSteps.toasted("手机号修改成功")
        // Exactly one phone change is recorded, so confirming sent a single request.
        assertEquals(1, accounts(server).phoneChanges.size)

        click(account.findViewById(R.id.cell_password))
        val password = LoginSteps.next() as PasswordSettingActivity
        LoginSteps.verifyPhone(password, server)
        LoginSteps.setPassword(LoginSteps.page(password), "abcd1234", "abcd1234")
        // The server stores the password before the app shows its agreement dialog, so the wait is
        // on the server state.
        runUntil { accounts(server).password != null }
        LoginSteps.agree()
        // The password change signs the teacher out. The next screen is the login activity on tab
        // 1, the password login, and the local account info is gone.
        LoginSteps.assertLoginPage(LoginSteps.next(), 1)
        assertFalse(AccountManager.hasAccountInfo())
        assertNotNull(accounts(server).password)
        // All three codes used in this flow are gone, so the server drops each code once it has
        // been accepted.
        assertTrue(accounts(server).codesSent.isEmpty())
    }
}

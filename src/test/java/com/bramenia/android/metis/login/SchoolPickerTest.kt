/*
 * Adds a second school to the account before login, so the SMS login stops at a picker dialog and
 * starts no activity. That is why smsLogin returns null. The picker is found among AppDriver's
 * dialogs by its row container. Its rows are checked in order, seeded school first, and confirm
 * stays disabled until a row is picked. After the second row is chosen, home opens, and both the
 * app's user info and the server's token record carry school id 2.
 */
package com.bramenia.android.metis.login

import appstart.AppDriver
import backend.AccountState
import com.bramenia.android.metis.ca.home.HomeActivity
import com.bramenia.android.metis.login.LoginSteps.accounts
import com.bramenia.android.metis.login.LoginSteps.click
import com.bramenia.android.metis.login.LoginSteps.text
import com.bramenia.android.metis.login.LoginSteps.view
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metislive.teacher.R
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AccountManager

/** A teacher of two schools signs in: the picker asks which, and the token and home are for the school picked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.bramenia.android.metis.login.school"])
class SchoolPickerTest {

    @Test
    fun twoSchoolsAskWhich() {
        val server = AppDriver.boot()
        // The school is added before the app asks the server for this account's schools.
        accounts(server).schools += AccountState.School(2, "第二实验学校")
        val login = AppDriver.follow(AppDriver.launcherIntent()) as LoginActivity

        LoginSteps.openSmsLogin(login)
        assertNull(LoginSteps.smsLogin(login, server))
        val picker = AppDriver.dialogs(login).map { it.window!!.decorView }.single { it.findViewById<View>(R.id.ll_container) != null }
        AppDriver.snap(login, "school_picker")
        val rows = picker.view<ViewGroup>(R.id.ll_container)
        assertEquals(listOf("示例学校", "第二实验学校"), (0 until rows.childCount).map { text(rows.getChildAt(it).view(R.id.tv_name)) })
        // Confirm stays off while no row is picked.
        LoginSteps.assertOff(picker.view(R.id.btn_confirm))
        click(rows.getChildAt(1))
        click(picker.view(R.id.btn_confirm))

        assertTrue(LoginSteps.next() is HomeActivity)
        assertEquals(2L, AccountManager.userInfoFlow.value?.tenantId)
        // The server records which school the issued token belongs to, so the token itself is tied
        // to the picked school.
        assertEquals(2L, accounts(server).tokenSchool[AccountManager.getAuthToken()!!.accessToken])
    }
}

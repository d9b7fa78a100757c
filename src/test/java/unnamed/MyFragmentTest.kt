/*
 * Shows MyFragment in a bare FragmentActivity for a signed-in account that has a phone but no
 * nickname, then reads the header's two texts. The route login wrapper, the account and the
 * last-update time are all set before the fragment is added. The main looper is then idled so that
 * work the fragment posted has run before the assertions.
 */
package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "me" tab's header: an account without a nickname is named by its phone's last four digits. */
@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    @Test
    fun headerNamesAccountWithoutNicknameByPhone() {
        // The routes' login wrapper, as the app's route setup registers it (the variant wraps its routes in it).
        LoginRouter.register("metisapp", "metis") { LoginRequiredRouter(it) }
        AccountManager.accountInfo = UserVO(accountId = 1L, phone = "13800001234")
        CaModulePrefs.setLastUserInfoUpdateTime(System.currentTimeMillis())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the tasks queued on the main looper so the header is filled in before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The last four digits of "13800001234" are 1234, and they land in tvSchool. tvNickname
        // shows the prompt to complete the profile instead.
        assertEquals("尾号1234的用户", fragment.viewBinding.tvSchool.text.toString())
        assertEquals("请完善个人信息", fragment.viewBinding.tvNickname.text.toString())
    }
}

package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("尾号1234的用户", fragment.viewBinding.tvSchool.text.toString())
        assertEquals("请完善个人信息", fragment.viewBinding.tvNickname.text.toString())
    }

    @Test
    fun copyingPrefsByNameTakesOnlyTheNamedKeys() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // As the prefs migration copies the keys it names (a time, the help center dialog's account set) out of the
        // old shared store.
        val old = KvStore(MMKV.mmkvWithID("commonKvStore"))
        old.putLong("KEY_LAST_TIME_UPDATE_USER_INFO", 42L)
        old.putStringSet("KEY_HELP_CENTER_DIALOG_SHOWED_IDS", mutableSetOf("account1"))
        old.putLong("KEY_OTHER_TIME", 7L)
        val copy = KvStore(MMKV.mmkvWithID("copiedUserStore"))
        copy.copyFrom(old) { it == "KEY_LAST_TIME_UPDATE_USER_INFO" || it == "KEY_HELP_CENTER_DIALOG_SHOWED_IDS" }

        assertEquals(42L, copy.getLong("KEY_LAST_TIME_UPDATE_USER_INFO", 0L))
        assertEquals(setOf("account1"), copy.getStringSet("KEY_HELP_CENTER_DIALOG_SHOWED_IDS", null))
        assertFalse(copy.contains("KEY_OTHER_TIME"))
    }
}

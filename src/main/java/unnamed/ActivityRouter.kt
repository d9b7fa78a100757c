/*
 * Starts the app's screens from an Activity. Most helpers build an explicit Intent, put their
 * arguments in as extras, wrap the activity in ActivityRouterContext and pass it to startRouted or
 * startRoutedForResult. The live room and replay screens instead go through PageRouter with a
 * route URI. The picture actions ask for a runtime permission first.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.bramenia.android.metis.ca.activity.AboutActivity
import com.bramenia.android.metis.ca.activity.ClipAvatarActivity
import com.bramenia.android.metis.ca.activity.MyChildActivity
import com.bramenia.android.metis.ca.activity.NickNameActivity
import com.bramenia.android.metis.ca.activity.SettingActivity
import com.bramenia.android.metis.ca.activity.UserProfileActivity
import com.bramenia.android.metis.ca.live.activity.JoinLiveClassActivity
import com.bramenia.android.metis.ca.live.activity.LiveClassDetailActivity
import com.bramenia.android.metis.ca.live.activity.LiveCreateOrModifyActivity
import com.bramenia.android.metis.flavormanager.activity.AccountSettingActivity
import com.bramenia.android.metis.participant.SelectParticipantActivity
import com.bramenia.android.vgo.webapp.GeneralShareWebAppActivity

import kotlin.jvm.JvmStatic

object ActivityRouter {
    /**
     * Passes -1 as the request code, which in Android's startActivityForResult means no result is
     * awaited. If the context is itself an Activity, the launch goes through ActivityLauncher;
     * otherwise it uses the context's own startActivityForResult. A null intent throws
     * NullPointerException at the !! before anything starts.
     */
    @JvmStatic
    fun startRouted(routerContext: RouterContext, intent: Intent?) {
        if (routerContext is Activity) {
            ActivityLauncher.launchActivityForResult(
                routerContext, intent!!,
                -1
            )
        } else {
            routerContext.startActivityForResult(intent!!, -1)
        }
    }

    /**
     * Branches the same way as startRouted but forwards the caller's requestCode, so the caller
     * can tell the results of different screens apart.
     */
    @JvmStatic
    fun startRoutedForResult(routerContext: RouterContext, intent: Intent?, requestCode: Int) {
        if (routerContext is Activity) {
            ActivityLauncher.launchActivityForResult(routerContext, intent!!, requestCode)
        } else {
            routerContext.startActivityForResult(intent!!, requestCode)
        }
    }

    fun openAbout(activity: Activity) {
        startRouted(ActivityRouterContext(activity), Intent(activity, AboutActivity::class.java))
    }

    fun openAccountSettings(activity: Activity) {
        startRouted(ActivityRouterContext(activity), Intent(activity, AccountSettingActivity::class.java))
    }

    /**
     * Opens the avatar clipping screen with request code 10003 and carries pictureAction as the
     * intent's action. Being private, it is reached only through openPictureAction.
     */
    private fun openClipAvatar(activity: Activity, pictureAction: String?) {
        val intent = Intent(activity, ClipAvatarActivity::class.java)
        intent.action = pictureAction
        ActivityLauncher.launchActivityForResult(activity, intent, 10003)
    }

    fun openPictureAction(activity: FragmentActivity?, pictureAction: String) {
        if (activity == null) {
            return
        }
        // Chooses the permission from the action: "take.piture" needs CAMERA and "choose.picture"
        // needs READ_EXTERNAL_STORAGE. Any other action needs none, so the clipping screen opens
        // straight away.
        var permissionRequired: String? = null
        if ("take.piture" == pictureAction) {
            permissionRequired = Manifest.permission.CAMERA
        } else if ("choose.picture" == pictureAction) {
            permissionRequired = Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (permissionRequired != null) {
            // The first callback opens the clipping screen with the same action. The second shows
            // a toast built from PermissionUtils.describe for the permission that was requested.
            PermissionUtils
                .request(activity, arrayOf(permissionRequired))
                .onResult({ openClipAvatar(activity, pictureAction) })
                { ToastUtils3.show(activity, PermissionUtils.describe(permissionRequired)) }
        } else {
            openClipAvatar(activity, pictureAction)
        }
    }

    /**
     * Puts selectMode in the "SELECT_MODE" extra. With the defaults, the request code is 0 and the
     * mode is Member.
     */
    fun openLiveCreate(
        activity: Activity, requestCode: Int = 0,
        selectMode: SelectParticipantActivity.SelectMode = SelectParticipantActivity.SelectMode.Member
    ) {
        val launcher = ActivityRouterContext(activity)
        val intent = Intent(activity, LiveCreateOrModifyActivity::class.java)
        intent.putExtra("SELECT_MODE", selectMode)
        startRoutedForResult(launcher, intent, requestCode)
    }

    /**
     * A null shareCode still writes the "LIVE_SHARE_CODE" extra with a null value. The request
     * code is always 2000.
     */
    fun openJoinLiveClass(activity: Activity, shareCode: String? = null) {
        val launcher = ActivityRouterContext(activity)
        val intent = Intent(activity, JoinLiveClassActivity::class.java)
        intent.putExtra("LIVE_SHARE_CODE", shareCode)
        val requestCode = 2000
        startRoutedForResult(launcher, intent, requestCode)
    }

    fun openHelpCenter(activity: Activity) {
        openShare(activity, "帮助中心", AppContainer.config.helpCenterUrl)
    }

    /**
     * Builds a "/live" route URI with roomId as a parameter and hands it to
     * PageRouter.instance.open. openLiveReplay does the same with "/live/replay".
     */
    fun openLiveRoom(activity: FragmentActivity, roomId: Long) {
        val uri = "/live".toRouteUri(params = mapOf("roomId" to roomId))
        PageRouter.instance.open(ActivityRouterContext(activity), uri)
    }

    fun openLiveClassDetail(activity: Activity, liveClassId: Long, requestCode: Int = 0) {
        val launcher = ActivityRouterContext(activity)
        val intent = Intent(activity, LiveClassDetailActivity::class.java)
        intent.putExtra("LIVE_CLASS_ID", liveClassId)
        startRoutedForResult(launcher, intent, requestCode)
    }

    fun openLiveReplay(activity: Activity, roomId: Long) {
        val uri = "/live/replay".toRouteUri(params = mapOf("roomId" to roomId))
        PageRouter.instance.open(ActivityRouterContext(activity), uri)
    }

    /**
     * Opens the same screen as openLiveCreate, but keyed by "LIVE_CLASS_ID" instead of a select
     * mode, and the caller must supply the request code.
     */
    fun openLiveCreateForClass(activity: Activity, liveClassId: Long, requestCode: Int) {
        val launcher = ActivityRouterContext(activity)
        val intent = Intent(activity, LiveCreateOrModifyActivity::class.java)
        intent.putExtra("LIVE_CLASS_ID", liveClassId)
        startRoutedForResult(launcher, intent, requestCode)
    }

    fun openMyChild(activity: Activity) {
        // Opens MyChildActivity only when AccountManager.isLoggedIn() returns false; otherwise it
        // returns without opening anything.
        if (AccountManager.isLoggedIn()) {
            return
        } else {
            val launcher = ActivityRouterContext(activity)
            val intent = Intent(activity, MyChildActivity::class.java)
            startRouted(launcher, intent)
        }
    }

    fun openNickName(activity: Activity) {
        val intent = Intent(activity, NickNameActivity::class.java)
        if (activity is Context) {
            ActivityLauncher.launchActivity(activity, intent)
        } else {
            activity.startActivity(intent)
        }
    }

    fun openSettings(activity: Activity) {
        startRouted(ActivityRouterContext(activity), Intent(activity, SettingActivity::class.java))
    }

    fun openUserProfile(activity: Activity) {
        startRouted(ActivityRouterContext(activity), Intent(activity, UserProfileActivity::class.java))
    }

    /**
     * Opens [url] in the app's web page; isBar shows the title bar, and cookie travels as the
     * "cookie" extra.
     */
    fun openWebPage(context: Context, title: String?, url: String?, isBar: Boolean, cookie: Boolean) {
        val intent = Intent(context, GeneralShareWebAppActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        // Stores the inverse of isBar, so isBar = true writes hideNavigation = false. Unlike
        // openShare, this path sets no status bar or loading extras.
        intent.putExtra("hideNavigation", !isBar)
        intent.putExtra("cookie", cookie)
        ActivityLauncher.launchActivity(context, intent)
    }

    /**
     * Sends every display flag as an extra, including a null loadingType. Unlike openWebPage, it
     * sets no "cookie" extra and starts through startRouted.
     */
    fun openShare(
        activity: Activity, title: String?, url: String?,
        hideNavigation: Boolean = false, hideStatusBar: Boolean = false,
        autoHideLoading: Boolean = true, loadingType: String? = null
    ) {
        val intent = Intent(activity, GeneralShareWebAppActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("hideNavigation", hideNavigation)
        intent.putExtra("hideStatusBar", hideStatusBar)
        intent.putExtra("autoHideLoading", autoHideLoading)
        intent.putExtra("loadingType", loadingType)
        startRouted(ActivityRouterContext(activity), intent)
    }
}

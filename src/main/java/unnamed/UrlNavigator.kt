/*
 * Opens web URLs, the home route, and the account, password, phone and agreement pages. Web URLs
 * go out as ACTION_VIEW intents through ActivityLauncher, with FLAG_ACTIVITY_NEW_TASK added for an
 * Application context, and any failure shows a no-browser toast. In-app pages go through
 * startRouterIntent, wrapped in an ActivityRouterContext. Agreement pages first try the remote URL
 * and fall back to a bundled asset page.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.bramenia.android.metis.flavormanager.activity.PasswordSettingActivity
import com.bramenia.android.metis.flavormanager.activity.PhoneSettingActivity
import com.bramenia.android.metis.flavormanager.activity.UserPrivacyAgreementDetailWebActivity
import com.bramenia.android.metis.login.security.AccountSecurityActivity

object UrlNavigator {

    /**
     * 添加NewTask的Flag，方便从非Activity进入时能正确跳转URL
     */
    fun addNewTaskFlag(context: Context, intent: Intent) {
        // Only an Application context gets the flag; other non-Activity contexts are left as they
        // are.
        if (context is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    fun openUrl(context: Context?, url: String) {
        // A null context or a blank url returns silently, without the toast.
        if (context == null || url.isBlank()) {
            return
        }
        try {
            val uriString: String
            if (url.contains(".apk")) {
                uriString = url.replace(".apk", "")

                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
                    addNewTaskFlag(context, intent) //先判定是否存在browser在作打开url
                    // resolveActivity returns null when nothing matches. The resulting
                    // NullPointerException is not caught by the inner catch and ends in the outer
                    // toast.
                    var packagename = context.applicationContext.packageManager.resolveActivity(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )!!.activityInfo.packageName
                    // The package android means the framework's chooser matched rather than one
                    // default app, so the intent is pinned to the stock browser activity instead.
                    if ("android" == packagename) {
                        intent.data = Uri.parse(url)
                        intent.setClassName(
                            "com.android.browser", "com.android.browser.BrowserActivity"
                        )
                        ActivityLauncher.launchActivity(context, intent);
                        return
                    } else {
                        intent.setPackage(packagename)
                        intent.data = Uri.parse(url)
                        ActivityLauncher.launchActivity(context, intent);
                        return
                    }
                } catch (e: ActivityNotFoundException) {
                    //按普通browser进行处理
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // On ActivityNotFoundException, the original URL is retried with an unpinned
                    // ACTION_VIEW intent.
                    addNewTaskFlag(context, i)
                    ActivityLauncher.launchActivity(context, i)
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                addNewTaskFlag(context, intent)
                ActivityLauncher.launchActivity(context, intent)
            }
        } catch (t: Throwable) {
            // Any Throwable from parsing, resolving or launching ends here.
            ToastUtils3.showToast(context, R.string.tip_no_browser)
        }
    }

    fun startRouterIntent(routerContext: RouterContext, intent: Intent?) {
        // An Activity that is also a RouterContext launches through ActivityLauncher; other
        // RouterContexts start the intent themselves. Both pass Activity.RESULT_OK, which is -1,
        // as the request code, and a null intent throws at !!.
        if (routerContext is Activity) {
            ActivityLauncher.launchActivityForResult(routerContext, intent!!, Activity.RESULT_OK)
        } else {
            routerContext.startActivityForResult(intent!!, Activity.RESULT_OK)
        }
    }

    fun openHomeTab(routerContext: RouterContext?, tab: HomeTab?) {
        // A null tab puts a null value for "tab" in the map, which toRouteUrl leaves out.
        val uriString = "/home".toRouteUrl(
            query = mapOf(
                "tab" to tab?.name
            )
        )
        PageRouter.open(routerContext, uriString)
    }

    /**
     * 打开设置密码页面
     *
     * @param activity 传入Activity用于打开页面
     * @param phone 手机号
     */
    fun openPasswordSetting(activity: Activity, phone: String? = null) {
        // With account security on, an existing account goes to the change flow; otherwise it goes
        // to recovery, with an empty string for a null phone.
        if (LoginConfig.isAccountSecurityEnabled()) {
            if (AccountManager.hasAccountInfo()) {
                AccountSecurityActivity.launchChange(activity)
            } else {
                AccountSecurityActivity.launchRecovery(activity, false, phone ?: "")
            }
        } else {
            val routerContext = ActivityRouterContext(activity)
            val intent = Intent(activity, PasswordSettingActivity::class.java)
            // A null phone still adds the PHONE_NUM key, holding null.
            intent.putExtra("PHONE_NUM", phone)
            startRouterIntent(routerContext, intent)
        }
    }

    /**
     * 打开设置手机号页面
     *
     * @param activity 传入Activity用于打开页面
     * @param phone 手机号
     */
    fun openPhoneSetting(activity: Activity, phone: String? = null) {
        val routerContext = ActivityRouterContext(activity)
        val intent = Intent(activity, PhoneSettingActivity::class.java)
        intent.putExtra("PHONE_NUM", phone)
        startRouterIntent(routerContext, intent)
    }

    /**
     * 打开隐私协议/用户协议
     *
     * @param url 待打开的url，一般是这四种URL
     * - [AppContainer.userAgreementUrl] 用户协议
     * - [AppContainer.privacyUrl] 用户隐私
     * - [AppContainer.childPrivacyUrl] 儿童隐私
     * - [AppContainer.getCancellationRuleUrl] 账号注销说明
     */
    fun openUserAgreement(activity: Activity, url: String?) {

        // Stays null for a url matching none of the four, so a failed load then opens the detail
        // page with a null url.
        var defaultAssets: String? = null

        // Each of the first three matches clears its AgreementState flag before loading; the
        // cancellation rule URL clears none.
        if (url == AppContainer.userAgreementUrl()) {
            AgreementState.setUserAgreementFlag(false)
            defaultAssets = "file:///android_asset/UserAgreement.htm"
        } else if (url == AppContainer.privacyUrl()) {
            AgreementState.setUserPrivacyFlag(false)
            defaultAssets = "file:///android_asset/UserPrivacy.htm"
        } else if (url == AppContainer.childPrivacyUrl()) {
            AgreementState.setChildPrivacyFlag(false)
            defaultAssets = "file:///android_asset/ChildPrivacy.htm"
        } else if (url == AppContainer.getCancellationRuleUrl()) {
            defaultAssets = "file:///android_asset/Cancellation.htm"
        }

        // 加载失败时使用本地的默认页面
        FileUrlLoader.loadWithDelay(activity, url, 500L) { localFileUrl ->
            openPrivacyDetail(activity, "", localFileUrl ?: defaultAssets)
        }
    }

    /**
     * 打开隐私协议/用户协议详情
     */
    fun openPrivacyDetail(activity: Activity, title: String?, url: String?) {
        // Extras go under the keys title and url; openUserAgreement passes an empty title.
        val intent = Intent(activity, UserPrivacyAgreementDetailWebActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startRouterIntent(ActivityRouterContext(activity), intent)
    }
}

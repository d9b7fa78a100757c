/*
 * Starts app screens. Each opener puts its options into an Intent as named extras. The Intent goes
 * either to ActivityLauncher or to the context's own start call, while the home screen goes
 * through PageRouter as a route URL. The main-page path checks PrivacySettings to choose between
 * the privacy agreement and the youth protection screen. Both screens get a serialized resume
 * intent under the same extra key.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bramenia.android.metis.ca.home.HomeTabType
import com.bramenia.android.metis.video.activity.FullScreenReplayActivity
import com.bramenia.android.metislive.MetisApplication
import com.bramenia.android.metislive.activity.SchemeRouterActivity
import com.bramenia.android.metislive.activity.UserPrivacyAgreementActivity
import com.bramenia.android.metislive.activity.YouthProtectionActivity
import com.bramenia.android.vgo.webapp.GeneralShareWebAppActivity
import kotlin.jvm.JvmStatic

object Navigator {
        @JvmStatic
        fun startRouterActivity(routerContext: RouterContext, intent: Intent?) {
            // Activities go through ActivityLauncher, while other router contexts start the screen
            // themselves; the request code is -1, so no result is delivered back.
            if (routerContext is Activity) {
                // Passing a null intent throws NullPointerException at this point.
                ActivityLauncher.launchActivityForResult(routerContext, intent!!, -1)
            } else
                routerContext.startActivityForResult(intent!!, -1)
        }
         fun openReplay(routerContext: RouterContext, data: FullScreenMp4ReplayData) {
            // The Intent is built on the application instance, so it does not depend on
            // routerContext being an Android Context.
            val intent = Intent(MetisApplication.getInstance(), FullScreenReplayActivity::class.java)
            intent.putExtra("replayData", data)
            if (routerContext is Activity) {
                ActivityLauncher.launchActivityForResult(routerContext, intent, -1)
            } else
                routerContext.startActivityForResult(intent, -1)
        }
        fun navigateHome(routerContext: RouterContext?, tab: HomeTabType?) {
            // The tab is sent as its enum name under the "tab" query key.
            PageRouter.open(routerContext, "/home".toRouteUrl(
                query = mapOf("tab" to tab?.name)
            ))
        }

    fun openPrivacyAgreement(activity: Activity,resumeIntentStr : String){
        val intent = Intent(activity, UserPrivacyAgreementActivity::class.java)
        intent.putExtra("RESUME_INTENT_STR" , resumeIntentStr)
        if (activity is Context) {
            ActivityLauncher.launchActivity(activity, intent)
        } else {
            activity.startActivity(intent)
        }
    }
    /**
     * The display options travel as extras with these defaults: navigation and status bar shown,
     * loading auto-hidden, and no loading type.
     */
    fun openGeneralShare(context: RouterContext,title : String?,url : String?,hideNavigation: Boolean = false,hideStatusBar : Boolean = false ,autoHideLoading : Boolean = true, loadingType : String? = null){
        val intent = Intent(MetisApplication.getInstance(), GeneralShareWebAppActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("hideNavigation", hideNavigation)
        intent.putExtra("hideStatusBar", hideStatusBar)
        intent.putExtra("autoHideLoading", autoHideLoading)
        intent.putExtra("loadingType", loadingType)
        startRouterActivity(context,intent)
    }

    fun openHome(activity: Activity, tab : HomeTabType? = null){
            navigateHome(ActivityRouterContext(activity) , tab)
        // Passing zero for both animations turns off the transition for the screen just started,
        // so home appears without a slide.
        activity.overridePendingTransition(0,0)
    }
    /**
     * The launcher's next step: the privacy agreement until it is agreed, then the age gate, which
     * every start passes through since AppInitializer runs there. Both carry the intent to resume
     * once through: the home route (home, or login when no one is signed in), or a link that came before them.
     */
    fun openMainPage(activity: Activity, resumeIntentStr: String = Intent(Intent.ACTION_VIEW,
        Uri.parse("/home".toRouteUrl(query = emptyMap())), activity, SchemeRouterActivity::class.java).toUri(0)) {
        // By default, the resume string is a VIEW intent for the /home route addressed to
        // SchemeRouterActivity, flattened with Intent.toUri(0) so it can travel as a string extra.
        if (PrivacySettings.isPrivacyAgreed()) openYouthProtection(activity, resumeIntentStr)
        else openPrivacyAgreement(activity, resumeIntentStr)
    }

    /** After the privacy agreement: the age gate, which resumes [resumeIntentStr] once through. */
    fun openResumeIntent(activity: Activity, resumeIntentStr: String) {
        openYouthProtection(activity, resumeIntentStr)
    }

    fun openYouthProtection(activity: Activity,intentStr : String){
        val intent = Intent(activity, YouthProtectionActivity::class.java)
        // The key matches the one openPrivacyAgreement uses, so both screens read the resume
        // intent from the same extra.
        intent.putExtra("RESUME_INTENT_STR" , intentStr)
        if (activity is Context) {
            ActivityLauncher.launchActivity(activity, intent)
        } else {
            activity.startActivity(intent)
        }
    }

}

/*
 * Opens web pages inside the app's web activities. The correction editor goes through an
 * ActivityResultLauncher, so the caller gets its result back. The general share page goes through
 * startWithRouter, which picks how to start the Intent from the kind of router context. Both pages
 * get their URL and display flags as Intent extras under fixed string keys.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

import com.bramenia.android.metis.thoth.activity.CompositionWebAppActivity
import com.bramenia.android.vgo.webapp.GeneralShareWebAppActivity

import kotlin.jvm.JvmStatic

object CorrectionEditRouter {

    /**
     * 通过路由上下文启动页面
     */
    @JvmStatic
    fun startWithRouter(routerContext: RouterContext, intent: Intent?) {
        // The non-null assertion throws NullPointerException on a null intent before anything is
        // started.
        intent!!
        // An Activity context goes through ActivityStarter, and any other context uses its own
        // startActivityForResult; both use request code -1.
        if (routerContext is Activity) {
            ActivityStarter.startForResult(routerContext, intent, -1)
        } else {
            routerContext.startActivityForResult(intent, -1)
        }
    }

    fun openCorrectionEdit(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        homeworkId: String,
        studentId: String,
        correctId: Long,
        type: CommentCategory,
        marginaliaId: String?
    ) {
        // The editor URL is the thoth base URL plus query parameters. For example, homeworkId
        // "h1", studentId "s2" and correctId 5 give
        // "...correction-edit?homeworkId=h1&studentId=s2&correctId=5&type=" followed by the
        // category code.
        var url: String = "${HostConfig.thothBaseUrl}/teacher-h5/#/correction-edit?homeworkId=${homeworkId}&studentId=${studentId}&correctId=${correctId}&type=${type.code}"
        if (type == CommentCategory.MARGINALIA) {
            // Only the MARGINALIA category adds marginaliaId, and a null id becomes an empty
            // value: "&marginaliaId=".
            url = "${url}&marginaliaId=${marginaliaId ?: ""}"
        }

        // The category object itself is also passed as the extra "compositionCorrectEditorType",
        // next to its code in the URL.
        launcher.launch(Intent(context, CompositionWebAppActivity::class.java)
            .putExtra("url", url)
            .putExtra("hideNavigation", true)
            .putExtra("hideStatusBar", true)
            .putExtra("compositionCorrectEditorType", type))
    }

    /**
     * 打开 H5
     */
    fun openGeneralShare(
        activity: Activity,
        title: String?,
        url: String?,
        hideNavigation: Boolean = false,
        hideStatusBar: Boolean = false,
        autoHideLoading: Boolean = true,
        loadingType: String? = null
    ) {
        startWithRouter(
            ActivityRouterContext(activity),
            Intent(activity, GeneralShareWebAppActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
                putExtra("hideNavigation", hideNavigation)
                putExtra("hideStatusBar", hideStatusBar)
                putExtra("autoHideLoading", autoHideLoading)
                putExtra("loadingType", loadingType)
            }
        )
    }
}

/*
 * Carries out show and dismiss loading requests from a web app and reports each outcome through
 * the request bean's trigger, with null on success or fallbackCode when nothing could handle it.
 * Inside a GeneralShareWebAppActivity it toggles a state view found through reflection and a
 * layout lookup. For a BaseWebApp whose parent is a WebAppWithState it delegates to that parent,
 * and dialog loading goes through the activity's loading dialog.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.stateview.StateView
import com.bramenia.android.metis.ui.WebAppWithState
import com.bramenia.android.metis.webapi.impl.metiswebapi.DismissLoadingBean
import com.bramenia.android.metis.webapi.impl.metiswebapi.ShowLoadingBean
import com.bramenia.android.vgo.webapp.GeneralShareWebAppActivity
import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp
import kotlin.Triple

class LoadingStateController(private val webApp: WebApp) {

    // Code passed to trigger when the loading state can't be handled
    private val fallbackCode = 1500
    private var cachedStateViews: Triple<StateViewDelegate, ViewGroup, StateView>? = null

    fun dismissLoading(dismissBean: DismissLoadingBean) {
        // Assumes the host activity is a FragmentActivity, since the cast throws otherwise. The
        // dialog is dismissed first, whatever loading type was shown.
        val activity = webApp.activity as FragmentActivity
        dismissLoadingDialog(activity)
        // The branches are exclusive: in a GeneralShareWebAppActivity whose state views can't be
        // found, the BaseWebApp parent is not tried and the request ends with fallbackCode.
        if (activity is GeneralShareWebAppActivity) {
            findStateViews(activity)?.let { (_, viewContainer, stateView) ->
                viewContainer.visibility = View.GONE
                stateView.visibility = View.GONE
                dismissBean.trigger(webApp, null)
                return
            }
        } else if (webApp is BaseWebApp) {
            val parent = webApp.parent
            if (parent is WebAppWithState) {
                parent.hideStateView()
                dismissBean.trigger(webApp, null)
                return
            }
        }

        dismissBean.trigger(webApp, fallbackCode)
    }

    /**
     * Any exception during the lookup, such as a failed field read or cast, yields null, which
     * callers treat as unhandled.
     */
    fun findStateViews(activity: GeneralShareWebAppActivity): Triple<StateViewDelegate, ViewGroup, StateView>? {
        return try {
            cachedStateViews ?: run {
                // Picks the first declared field whose type is StateViewDelegate; fields inherited
                // from superclasses are not searched.
                val factoryField = GeneralShareWebAppActivity::class.java.declaredFields.find {
                    it.type == StateViewDelegate::class.java
                } ?: return null
                factoryField.isAccessible = true
                val factory = factoryField.get(activity) as StateViewDelegate

                val container = activity.findViewById<ViewGroup>(
                    activity.resources.getIdentifier("state_view_container", "id", activity.packageName)
                )
                    ?: return null

                // Only direct children of the container are searched, and the first StateView
                // wins.
                val stateView = container.children.firstOrNull { it is StateView } as? StateView
                    ?: return null

                Triple(factory, container, stateView)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun showDialogLoading(bean : ShowLoadingBean){
        val activity = webApp.activity as FragmentActivity
        // Show a loading dialog with the given title.
        val loadingMsg = bean.title ?: "正在加载..."
        val dialog = activity.showLoadingDialog(loadingMsg)
        // A null dialog is reported with fallbackCode.
        if (dialog != null) {
            bean.trigger(webApp, null)
        } else {
            bean.trigger(webApp, fallbackCode)
        }

    }

    fun showLoading(showLoadingBean : ShowLoadingBean){
        // loadingType 0 selects the in-page state view and 1 the dialog; any other value is
        // answered with fallbackCode without showing anything.
        when (showLoadingBean.loadingType) {
            0 -> showStateLoading(showLoadingBean)
            1 -> showDialogLoading(showLoadingBean)
            else -> showLoadingBean.trigger(
                webApp,
                fallbackCode
            )
        }
    }

    fun showStateLoading(bean: ShowLoadingBean) {
        val activity = webApp.activity

        if (activity is GeneralShareWebAppActivity) {
            findStateViews(activity)?.let { (_, viewContainer, stateView) ->
                viewContainer.visibility = View.VISIBLE
                stateView.visibility = View.VISIBLE
                stateView.setStateView(
                    bean.title?.let { LoadingStateData(desc = it) } ?: LoadingStateData()
                )
                bean.trigger(webApp, null)
                return
            }
        } else if (webApp is BaseWebApp) {
            val parent = webApp.parent
            if (parent is WebAppWithState) {
                parent.showLoadingState(bean.title)
                bean.trigger(webApp, null)
                return
            }
        }
        bean.trigger(webApp, fallbackCode)
    }

}

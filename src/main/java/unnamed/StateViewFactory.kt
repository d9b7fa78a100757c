/*
 * Supplies adapters that drive a StateView through loading and failure states. createStateView
 * builds the StateView, setRetryListener attaches the retry action as a click handler, and the
 * show methods cast their view back to StateView, so they need the view made by createStateView.
 * Both failure kinds show the same LoadFailStateData.
 */
package unnamed

import android.content.Context
import android.view.View
import com.bramenia.android.metis.stateview.StateView
import kotlin.Unit

class StateViewFactory : ValueSupplier {

    override fun supply(): StateViewDelegate {
        // Returns a new adapter on every call; the adapter holds no state.
        return StateViewAdapter()
    }

///////////////////////////////////////////////////////////////////////////
// Adapter To V2
///////////////////////////////////////////////////////////////////////////
    class StateViewAdapter : StateViewDelegate {

        override fun setRetryListener(stateView: View, retryAction: () -> Unit) {
            // The whole state view is the click target, so a tap anywhere on it runs retryAction.
            stateView.setSafeClickListener {
                retryAction.invoke()
            }
        }

        override fun createStateView(context: Context): View {
            return StateView(context)
        }

        override fun showLoadingState(stateView: View) {
            stateView as StateView
            stateView.setStateView(LoadingStateData())
        }

        override fun showNoNetFailedState(stateView: View) {
            stateView as StateView
            stateView.setStateView(LoadFailStateData())
        }

        override fun showServerFailedState(stateView: View) {
            stateView as StateView
            stateView.setStateView(LoadFailStateData())
        }
    }

}

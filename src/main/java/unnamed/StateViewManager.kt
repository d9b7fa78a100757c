/*
 * Holds the app-wide state view setup: drawables for the loading, failed and empty states and the
 * factory that builds view holders. config is a var, so it can be swapped before state views are
 * created.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bramenia.android.metis.stateview.R
import com.bramenia.android.metis.stateview.databinding.ViewStateBinding

object StateViewManager {

    var config =
        StateViewConfig(
            R.drawable.drawable_state_loading,
            R.drawable.image_state_failed,
            R.drawable.image_state_empty,
            DefaultStateViewFactory()
        )

    class DefaultStateViewFactory : StateViewHolderFactory {
        override fun createViewHolder(context: Context, parent: ViewGroup): StateViewHolder {
            // Inflates with attachToParent set to true, so the view is already added to parent.
            val binding = ViewStateBinding.inflate(LayoutInflater.from(context), parent, true)
            return StateViewHolder(
                binding.stateImage, binding.stateText, binding.stateTextDesc,
                binding.stateTextBtn, binding.root
            )
        }
    }
}

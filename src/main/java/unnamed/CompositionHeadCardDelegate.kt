/*
 * Binds a list header card whose two tappable areas open different screens for the current phase.
 * The tutor area opens the recent composition chat. The correction area first logs a click event
 * and then opens the correction camera with the phase's value. The bound PlaceholderItem and the
 * position flags are never read.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.ca.databinding.ItemViewStuAiCompositionHeadCardBinding
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity
import com.bramenia.android.metis.thoth.activity.CorrectCompositionCameraActivity

class CompositionHeadCardDelegate : ItemDelegate<PlaceholderItem, BindingViewHolder<ItemViewStuAiCompositionHeadCardBinding>>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<ItemViewStuAiCompositionHeadCardBinding> {
        // Inflates without attaching, so the list container attaches the row itself.
        return ItemViewStuAiCompositionHeadCardBinding.inflate(inflater, parent, false).let { BindingViewHolder(it) }
    }

    override fun bind(
        holder: BindingViewHolder<ItemViewStuAiCompositionHeadCardBinding>,
        data: PlaceholderItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        holder.viewBinding.apply {
            tutorLayout.setOnClickListener {
                // findActivity()!! throws if the item's context is not inside an activity.
                CompositionChatActivity.Launcher.startRecent(holder.itemView.context.findActivity()!!, ClassDataRepository.currentPhase())
            }
            correctLayout.setOnClickListener {
                EventRouter.logEvent("/click/Essaycorrection/Essaycorrection")
                // This cast throws if the hosting activity is not a FragmentActivity.
                CorrectCompositionCameraActivity.start(holder.itemView.context.findActivity() as FragmentActivity,
                    phaseId = ClassDataRepository.currentPhase().value
                )
            }
        }
    }
}

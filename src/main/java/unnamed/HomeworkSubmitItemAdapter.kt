/*
 * ItemDelegate that inflates a view-bound row for a CompositionHomeworkSubmitItem and fills it in
 * bind. The first element of the item's originSentence drives the version tag, the title and the
 * submitted count, while the item's hasMaterial and submittable flags decide whether the material
 * tip and the submit button show. A click on the tip opens CompositionMaterialListDialog for the
 * item's homeworkId, and a click on submit forwards CompositionEvent.Submit through the item's
 * onButtonClick.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionHomeworkSubmitItemBinding

class HomeworkSubmitItemAdapter : ItemDelegate<CompositionHomeworkSubmitItem, BindingViewHolder<MetisThothViewCompositionHomeworkSubmitItemBinding>>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<MetisThothViewCompositionHomeworkSubmitItemBinding> {
        return BindingViewHolder(MetisThothViewCompositionHomeworkSubmitItemBinding.inflate(inflater, parent, false))
    }

    override fun bind(holder: BindingViewHolder<MetisThothViewCompositionHomeworkSubmitItemBinding>, data: CompositionHomeworkSubmitItem, position: Int, selected: Boolean, partial: Boolean) {
        val binding = holder.viewBinding
        // Items with no non-null element show no version tag and an empty title and count.
        val e = data.originSentence.elements.firstOrNull()
        // The tag text is the raw version string followed by 稿. Only a version that parses to 1
        // gets the grey colours; anything else, including a non-numeric value such as "2a", gets
        // blue. For example, "1" shows grey and "3" shows blue.
        if (e != null && e.revisedVersion != null) {
            binding.versionTag.root.show()
            binding.versionTag.versionTagText.text = "${e.revisedVersion} 稿"

            val version = e.revisedVersion?.toIntOrNull()
            if (version == 1) {
                binding.versionTag.versionTagText.setTextColor(Color.parseColor("#6B6F78"))
                binding.versionTag.revisedVersionTag.roundCornerConfig.run {
                    setSolidColor(Color.parseColor("#126B6F78"))
                    refresh()
                }
            } else {
                binding.versionTag.versionTagText.setTextColor(Color.parseColor("#1F78FF"))
                binding.versionTag.revisedVersionTag.roundCornerConfig.run {
                    setSolidColor(Color.parseColor("#E8F3FF"))
                    refresh()
                }
            }
        } else {
            binding.versionTag.root.gone()
        }

        binding.tvHomeworkTitle.text = e?.getHomeworkTitleForDisplay(data.unitComposition, data.isFragmentComposition)
        binding.tvSubmittedCount.text = e?.compositionSubmittedCount?.toString()
        binding.tvHomeworkMaterialTip.showOrGone(data.hasMaterial)
        // The lambda captures this bind's data.homeworkId. If findActivity does not return a
        // FragmentActivity, the cast throws ClassCastException.
        binding.tvHomeworkMaterialTip.onClick {
            CompositionMaterialListDialog.show((binding.root.context.findActivity() as FragmentActivity).supportFragmentManager, data.homeworkId)
        }
        binding.btnSubmit.showOrGone(data.submittable)
        binding.btnSubmit.onClick {
            // Both the submit button and the item click report CompositionEvent.Submit.
            data.onButtonClick.invoke(CompositionChatViewModel.CompositionEvent.Submit)
        }
    }
}

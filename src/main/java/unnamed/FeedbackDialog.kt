/*
 * Builds the feedback sheet from a FeedbackConfig, sends the picked tag ids and the text through
 * FeedbackViewModel, and reacts to the states it emits. setFeedbackConfig must run before the
 * sheet is shown, since init reads the lateinit config and would otherwise throw
 * UninitializedPropertyAccessException. The submit button is the only trigger, and its enabled
 * state follows the view model's events.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.feedback.FeedbackConfig
import com.bramenia.android.metis.feedback.databinding.ViewFeedbackContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

/**
 * Bottom sheet for a feedback: the config's tags to pick from, a text box and a submit button.
 * A sent feedback reports Success to the callback and closes the sheet; cancelling reports Cancel.
 */
class FeedbackDialog : BaseBottomSheetDialogFragment<Unit>() {

    /**
     * Set in createContentView; init reads it, so init relies on that method having run first.
     */
    private lateinit var binding: ViewFeedbackContentBinding
    private lateinit var feedbackConfig: FeedbackConfig
    private val viewModel: FeedbackViewModel by viewModels()

    /** Ids of the tags picked, in the order they were picked. */
    private val selectedTags = mutableListOf<Int>()

    /**
     * Returns this so the call can chain onto construction.
     */
    fun setFeedbackConfig(config: FeedbackConfig): FeedbackDialog {
        feedbackConfig = config
        return this
    }

    override fun createContentView(dialog: BottomSheetDialog): View {
        binding = ViewFeedbackContentBinding.inflate(LayoutInflater.from(dialog.context))
        return binding.root
    }

    override fun init(view: View) {
        // One view per tag; a tap toggles the tag in or out of the selection.
        feedbackConfig.tags.orEmpty().forEach { tag ->
            val tagView = TextView(view.context)
            tagView.text = tag.name
            tagView.setBackgroundResource(R.drawable.metis_login_item_selector)
            // Horizontal padding is twice the vertical, e.g. it = 24 gives 48, 24, 48, 24.
            DimenUtils.dp(8, view.context).let { tagView.setPadding(2 * it, it, 2 * it, it) }
            tagView.setOnClickListener {
                it.isSelected = !it.isSelected
                // remove drops the id by value, not by index.
                if (it.isSelected) selectedTags.add(tag.id) else selectedTags.remove(tag.id)
            }
            binding.flex.addView(tagView)
        }
        binding.submit.setOnClickListener {
            // toList copies the ids, so taps after submitting don't change the list handed over.
            viewModel.submitFeedback(feedbackConfig, selectedTags.toList(), binding.content.text)
        }
        // lifecycleScope cancels this collection when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.getEvents().collect { state ->
                when (state) {
                    // The button stays disabled while the request runs, so one tap sends one feedback.
                    FeedbackState.Submitting -> binding.submit.isEnabled = false
                    FeedbackState.Submitted -> {
                        getCallback()?.onResult(FeedbackResult(PermissionResult.Success, Unit))
                        // dismissAllowingStateLoss avoids IllegalStateException when the result
                        // arrives after the state was saved.
                        dismissAllowingStateLoss()
                    }
                    is FeedbackState.Error -> {
                        // Re-enabled so the user can retry after a failure.
                        binding.submit.isEnabled = true
                        if (state.toast) {
                            ToastUtils.showToast(requireContext(), state.toastText)
                        }
                    }
                }
            }
        }
    }
}

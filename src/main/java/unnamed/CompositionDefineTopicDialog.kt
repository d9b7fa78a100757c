/*
 * A bottom sheet where the user edits a composition topic, by typing or by voice, and submits it.
 * Each edit is trimmed and written straight into the composer of the activity-scoped chat view
 * model, and the field is filled from that same content when the sheet opens. Confirm sends the
 * chat id and composer to the API while a loading dialog is shown. A non-null result is resent as
 * a sentence and closes the sheet. Otherwise an error toast is shown and the sheet stays open.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompositionDefineTopicBinding
import com.bramenia.android.metis.thoth.dialog.VoiceInputHelper
import com.bramenia.android.metis.thoth.mvvm.helper.CompositionLogHelper
import kotlin.Unit

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class CompositionDefineTopicDialog : BaseBottomSheetDialogFragment<Unit>() {

    companion object {
        fun show(fragmentManager: FragmentManager, isDefaultAudioInput: Boolean) {
            CompositionDefineTopicDialog().apply {
                this.arguments = Bundle().apply { this.putBoolean("is_default_audio_input", isDefaultAudioInput) }
            }.show(fragmentManager, "CompositionDefineTopicDialog")
        }
    }

    /**
     * A missing arguments bundle or a missing key both give false.
     */
    private val isDefaultAudioInput by lazy { arguments?.getBoolean("is_default_audio_input") ?: false }

    private val compositionViewModel by activityViewModels<CompositionChatViewModel>()
    private val topicViewModel by activityViewModels<ToggleViewModel>()
    /**
     * Inflated once and lazily from the context, so createContentView and init work on the same
     * views.
     */
    private val binding by lazy { MetisThothDialogCompositionDefineTopicBinding.inflate(LayoutInflater.from(context)) }
    private val helper by activityViewModels<CompositionLogHelper>()

    override fun init(dialogView: View) {

        getBottomSheetBehavior()?.isDraggable = false

        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            requestTopic()
        }
        // Runs on every change, so the composer always holds the current trimmed text and confirm
        // follows it.
        binding.etInputTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                saveTopic()
                updateConfirmButton()
            }
        })
        // Called after the watcher is attached, so the setText here also saves the content and
        // sets the confirm button's state when the sheet opens.
        showCurrentTopic()
    }

    override fun createContentView(dialog: BottomSheetDialog): View {
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // The callback passes full-screen changes on to the activity-scoped toggle view model.
        val voiceInputHelper = VoiceInputHelper(
            requireActivity(),
            dialog,
            helper,
            binding.root,
            { isFullscreen -> topicViewModel.setFullscreen(isFullscreen) }
        )
        voiceInputHelper.attachWindowListeners()
        voiceInputHelper.bindEditText(binding.etInputTopic, isDefaultAudioInput)
        return binding.root
    }

    override fun getContentHeight() = 270.dp(requireContext())
    /**
     * The peek height equals the full content height of 270 dp, so the sheet opens fully expanded.
     */
    override fun getPeekHeight() = getContentHeight()

    private fun showCurrentTopic() {
        binding.etInputTopic.setText(compositionViewModel.composer.content)
    }

    private fun saveTopic() {
        // Only the stored value is trimmed: typing "  cats " stores "cats", while the field keeps
        // the spaces.
        compositionViewModel.composer.content = binding.etInputTopic.text.toString().trim()
    }

    private fun updateConfirmButton() {
        // Whitespace-only input such as "   " leaves confirm disabled.
        binding.btnConfirm.isEnabled = binding.etInputTopic.text.isNotBlank()
    }

    private fun requestTopic() {
        // Collected in the fragment's lifecycleScope, so the request is cancelled with that
        // lifecycle, and onCompletion dismisses the loading dialog on success, error or cancel.
        flow { emit(CompositionChatApi.submitDefineTopic(compositionViewModel.chatId.value, compositionViewModel.composer)) }
            .onStart { activity?.showLoadingDialog() }
            .onCompletion { activity?.dismissLoadingDialog() }
            .catchError()
            .onEach {
                val topic = it.result
                // A null result leaves the sheet open, so the user can change the topic and retry.
                if (topic != null) {
                    compositionViewModel.resendSentence(topic)
                    dismiss()
                } else {
                    it.showErrorToast(requireContext())
                }
            }.launchIn(lifecycleScope)
    }
}

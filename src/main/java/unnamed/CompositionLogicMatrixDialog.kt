/*
 * Shows a bottom sheet for editing a logic structure kept in the activity-scoped view model's
 * stream buffer: one relation choice plus argument and evidence pairs, capped at four. Every
 * selection and keystroke writes straight into the shared buffer objects and then re-checks the
 * confirm button through isIncomplete. Argument rows need voiceInputHandler, so createContentView
 * must have run before init or addArgumentView is called. Confirm submits the buffer without blank
 * arguments, and only a non-null result is passed to the view model before the sheet closes.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompositionLogicMatrixBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionLogicMatrixArgumentBinding
import com.bramenia.android.metis.thoth.dialog.VoiceInputHelper
import com.bramenia.android.metis.thoth.mvvm.helper.CompositionLogHelper
import kotlin.Unit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CompositionLogicMatrixDialog : BaseBottomSheetDialogFragment<Unit>() {

    /**
     * For example, a display height of 2436 px gives 2436 / 812 × 682 = 2046 px.
     */
    override fun getContentHeight(): Int {
        // 按屏幕高度 682/812 的比例计算
        return (height / 812f * 682f).toInt()
    }

    override fun getPeekHeight(): Int {
        return getContentHeight()
    }

    companion object {

        const val TAG = "CompositionLogicMatrixDialog"

        private const val IS_DEFAULT_AUDIO_INPUT_KEY = "is_default_audio_input"

        /**
         * The flag goes into the arguments bundle rather than a field, so it is still readable
         * after the fragment is recreated.
         */
        fun show(fragmentManager: FragmentManager, isDefaultAudioInput: Boolean) {
            val dialog = CompositionLogicMatrixDialog()
            dialog.arguments = Bundle().apply {
                putBoolean(IS_DEFAULT_AUDIO_INPUT_KEY, isDefaultAudioInput)
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    /**
     * This is the full display height in pixels, and its first read needs an attached activity.
     */
    private val height: Int by lazy { requireActivity().windowManager.defaultDisplay.height }

    private val defaultAudioInput: Boolean by lazy {
        // With no arguments bundle the value is false, so voice input is not the default.
        arguments?.getBoolean(IS_DEFAULT_AUDIO_INPUT_KEY) ?: false
    }

    /**
     * Inflated without a parent, so the same root view is returned by createContentView and
     * reached again in init.
     */
    private val binding: MetisThothDialogCompositionLogicMatrixBinding by lazy {
        MetisThothDialogCompositionLogicMatrixBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }

    /**
     * All three are activity-scoped, so the stream buffer and its edits outlive this dialog and
     * are shared with the activity.
     */
    private val compositionViewModel by activityViewModels<CompositionChatViewModel>()
    private val audioInputViewModel by activityViewModels<ToggleViewModel>()
    private val logicHelper: CompositionLogHelper by activityViewModels()

    private lateinit var voiceInputHandler: VoiceInputHelper

    override fun createContentView(dialog: BottomSheetDialog): View {
        // The window resizes for the keyboard, and the keyboard starts hidden.
        dialog.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_HIDDEN)
        // The translation lambda ignores translationY and caps upward movement. For example, with
        // height 2000, top inset 80 and peek 1679, the limit is -241, so a deltaY of -400 becomes
        // -241 while -100 stays -100.
        voiceInputHandler = VoiceInputHelper(
            activity = requireActivity(),
            dialog = dialog,
            compositionLogHelper = logicHelper,
            rootView = binding.root,
            setFullscreen = {
                audioInputViewModel.setFullscreen(it)
            },
            getTranslationAnimationYTo = { translationY, deltaY ->
                // 限制最大上移距离
                val decorView = dialog.window?.decorView
                val rootWindowInsets = decorView?.rootWindowInsets
                val topInset = rootWindowInsets?.systemWindowInsetTop ?: 0
                (-(height - topInset - getPeekHeight())).coerceAtLeast(deltaY)
            }
        ).apply { attachWindowListeners() }

        return binding.root
    }

    override fun init(dialogView: View) {
        binding.btnClose.setOnClickListener(::onCloseClicked)
        binding.btnConfirm.setOnClickListener(::onConfirmClicked)

        val streamBuffer = compositionViewModel.streamBuffer

        // The current relation is preselected, and later picks overwrite the buffer and refresh
        // the confirm button.
        binding.llRelations.selectRelation(streamBuffer.logicRelation)
        binding.llRelations.setOnSelectRelationListener {
            streamBuffer.logicRelation = it
            updateConfirmButton()
        }

        // Clearing first keeps rows from doubling if init runs again, and row indexes then match
        // buffer positions.
        binding.llArguments.removeAllViews()
        streamBuffer.arguments.forEachIndexed(::addArgumentView)

        binding.clAddArgument.setOnClickListener { it ->
            onAddArgumentClicked(streamBuffer, it)
        }

        updateConfirmButton()
        updateAddArgumentState()
    }

    private fun addArgumentView(index: Int, argument: StreamBuffer.Argument) {
        val view = MetisThothViewCompositionLogicMatrixArgumentBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        ).apply {
            // Titles count from 1, so index 0 is shown as 1.
            tvTitle.text = "分论点 ${index + 1}"

            etArgument.setText(argument.argument)
            etArgument.addTextChangedListener {
                // The buffer keeps the trimmed text, so whitespace-only input counts as empty
                // while the field still shows what was typed.
                argument.argument = it.toString().trim()
                updateConfirmButton()
            }
            voiceInputHandler.bindEditText(etArgument, defaultAudioInput)

            etEvidence.setText(argument.evidence)
            etEvidence.addTextChangedListener {
                argument.evidence = it.toString().trim()
                updateConfirmButton()
            }
            voiceInputHandler.bindEditText(etEvidence, defaultAudioInput)
        }
        binding.llArguments.addView(
            view.root,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                .also {
                    // Only the first row gets the larger top margin of 16dp; the others get 12dp.
                    val dp = if (index == 0) 16 else 12
                    it.topMargin = DimenUtils.dp(dp, requireContext())
                }
        )
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        submitComposition()
    }

    private fun onAddArgumentClicked(streamBuffer: StreamBuffer, view: View) {
        // Only the newly appended empty argument gets a view, and lastIndex keeps its title
        // numbering in line with the buffer.
        streamBuffer.addEmptyArguments()
        addArgumentView(streamBuffer.arguments.lastIndex, streamBuffer.arguments.last())
        updateAddArgumentState()
    }

    private fun updateAddArgumentState() {
        // With 3 arguments the button stays enabled, and adding a fourth disables it.
        val enable = compositionViewModel.streamBuffer.arguments.size < 4
        binding.clAddArgument.isEnabled = enable
        binding.tvAddArgument.isEnabled = enable
    }

    private fun updateConfirmButton() {
        binding.btnConfirm.isEnabled = !compositionViewModel.streamBuffer.isIncomplete()
    }

    private fun submitComposition() {
        // The flow is cold and starts at launchIn, and lifecycleScope cancels it when the fragment
        // is destroyed.
        flow {
            emit(
                CompositionChatApi.submitLogicMatrix(
                    compositionViewModel.chatId.value,
                    compositionViewModel.streamBuffer.removeBlankArguments()
                )
            )
        }.onStart {
            // The loading dialog is dismissed only in catch here; a successful result depends on
            // catchError or the caller to close it.
            activity?.showLoadingDialog()
        }.catch {
            // Thrown errors only close the loading dialog here and emit nothing, so onEach does
            // not run for them.
            activity?.dismissLoadingDialog()
        }.catchError().onEach {
            val sentence = it.result
            // A null result shows a toast and leaves the sheet open with the user's edits still in
            // the buffer.
            if (sentence == null) {
                it.showErrorToast(requireContext())
            } else {
                compositionViewModel.onSentenceAdded(sentence)
                dismiss()
            }
        }.launchIn(lifecycleScope)
    }
}

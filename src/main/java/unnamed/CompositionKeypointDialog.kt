/*
 * Shows a Keypoint in a bottom sheet, with its name as the title. The body has a bold label above
 * the definition and a second bold label above the example. show() stores the keypoint as a
 * parcelable argument, and init reads it lazily when the view is set up. A dialog created any
 * other way has no argument, so the !! read throws.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.thoth.api.Keypoint
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompostionKeypointBinding
import kotlin.Unit

class CompositionKeypointDialog : BaseBottomSheetDialogFragment<Unit>() {

    val binding by lazy { MetisThothDialogCompostionKeypointBinding.inflate(layoutInflater) }
    private val keypoint by lazy { arguments?.getParcelable<Keypoint>(ARG_KEYPOINT)!! }

    /**
     * Takes 690/812 of the display height, so a 1624 px display gives 1380 px. The peek height
     * matches it, so the sheet opens at that full height.
     */
    override fun getContentHeight() = requireActivity().windowManager.defaultDisplay.height * 690 / 812

    override fun getPeekHeight() = getContentHeight()

    override fun createContentView(dialog: BottomSheetDialog): View {
        return binding.root
    }

    override fun init(dialogView: View) {
        binding.btnClose.setOnClickListener { dismiss() }
        binding.tvTitle.text = keypoint.name
        // Two newlines after the definition leave one blank line before the second label. Each
        // label is followed by a single newline.
        binding.tvContent.text = SpannableStringBuilder().appendLabel("解释：").appendNewlines().append(keypoint.definition).appendNewlines(2)
                .appendLabel("素材推荐：").appendNewlines().append(keypoint.example)
        binding.tvContent.customSelectionActionModeCallback = TextActionModeCallback(requireContext(), binding.tvContent)
    }

    private fun SpannableStringBuilder.appendNewlines(count: Int = 1) = apply { repeat(count) { append("\n") } }

    /**
     * Exclusive-exclusive spans cover only the label's own characters, so text appended after it
     * stays unstyled. The size is 15 in density-independent units, and the line height is 24 dp
     * converted to pixels.
     */
    private fun SpannableStringBuilder.appendLabel(label: String) = apply {
        val start = length
        append(label)
        val end = length
        setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(AbsoluteSizeSpan(15, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(CenteredLineHeightSpan(DimenUtils.toPx(24, requireContext())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    companion object {
        private const val ARG_KEYPOINT = "arg_keypoint"

        fun show(fragmentManager: FragmentManager, keypoint: Keypoint) {
            CompositionKeypointDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_KEYPOINT, keypoint) }
            }.show(fragmentManager, "CompositionKeypointBottomSheetDialog")
        }
    }
}

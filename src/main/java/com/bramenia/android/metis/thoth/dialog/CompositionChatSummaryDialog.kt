/*
 * A bottom sheet dialog fragment that shows a title and a list of key/value entries as one styled
 * text block. The companion's show packs the title, the entries as parcelable Content items and a
 * background resource into arguments, and lazy fields read them back. createContentView must set
 * viewBind before init uses it. init then builds the spannable text: bold, colored keys,
 * highlighted values and a sized blank line after each entry. The sheet's content height is two
 * thirds of the display height.
 */
package com.bramenia.android.metis.thoth.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompostionSummaryBinding
import kotlinx.parcelize.Parcelize
import unnamed.BaseBottomSheetDialogFragment
import unnamed.CheckableItem
import unnamed.FixedLineHeightSpan
import unnamed.TextActionModeCallback
import unnamed.dpToPx
import unnamed.resolveThemeColor
import unnamed.highlight

class CompositionChatSummaryDialog : BaseBottomSheetDialogFragment<Unit>() {

    /**
     * Missing arguments fall back to an empty title, no entries and resource id 0.
     */
    private val title by lazy { arguments?.getString("arg_title") ?: "" }
    private val contents by lazy {
        arguments?.getParcelableArrayList<Content>("arg_contents") ?: emptyList()
    }
    private val bgResId by lazy { arguments?.getInt("arg_bg_res_id") ?: 0 }

    private lateinit var viewBind: MetisThothDialogCompostionSummaryBinding

    override fun init(dialogView: View) {
        viewBind.run {
            btnClose.setOnClickListener {
                this@CompositionChatSummaryDialog.dismiss()
            }

            root.setBackgroundResource(bgResId)

            tvTitle.text = title

            val spannableText = SpannableStringBuilder()
            // Entries are handled in order. A key or value equal to "remove_empty_line" appends
            // nothing; if the text ends in a blank line, it deletes that line's final newline,
            // closing the gap after the previous value.
            contents.forEach { content ->
                val key = content.key.takeUnless { it == "remove_empty_line" || content.value == "remove_empty_line" }
                    ?: run {
                        // Example: "A\n\nB\n\n" becomes "A\n\nB\n". A second marker in a row finds
                        // no double newline and changes nothing.
                        if (spannableText.endsWith("\n\n")) {
                            spannableText.delete(spannableText.length - 1, spannableText.length)
                        }
                        return@forEach
                    }
                // A blank key adds no heading line, only its value. Otherwise both spans cover
                // exactly the appended key plus its newline.
                if (key.isNullOrBlank()) null else {
                    val textToAppend = "$key\n"
                    spannableText.append(textToAppend)
                    listOf<Any>(
                        ForegroundColorSpan(
                            requireContext().resolveThemeColor(R.color.common_level1_base_color)
                        ),
                        StyleSpan(Typeface.BOLD),
                    ).forEach { span ->
                        spannableText.setSpan(
                            span,
                            spannableText.length - textToAppend.length,
                            spannableText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
                content.value.let {
                    spannableText.append("$it\n\n")
                        .highlight(
                            "$it\n\n",
                            requireContext().resolveThemeColor(R.color.common_level2_base_color),
                        )
                    // The 10 dp FixedLineHeightSpan covers only the last appended character, the
                    // second newline, which forms the blank line separating entries.
                    spannableText.setSpan(FixedLineHeightSpan(10.dpToPx(requireContext())), spannableText.length - 1, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            tvContent.text = spannableText
            tvContent.customSelectionActionModeCallback =
                TextActionModeCallback(requireContext(), tvContent)
        }
    }

    override fun createContentView(dialog: BottomSheetDialog): View {
        viewBind = MetisThothDialogCompostionSummaryBinding.inflate(LayoutInflater.from(context))
        return viewBind.root
    }

    /**
     * Example: a 2400-pixel-tall display gives 2400 * 2 / 3 = 1600. Integer division truncates any
     * remainder.
     */
    override fun getContentHeight(): Int = this.requireActivity().windowManager.defaultDisplay.height.times(2).div(3)

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            contents: List<Pair<String, String>>,
            @DrawableRes bgResId: Int,
        ) {
            CompositionChatSummaryDialog().apply {
                arguments = Bundle().apply {
                    putString("arg_title", title)
                    // Pairs become Content so the list can travel in the Bundle as a parcelable
                    // ArrayList; first becomes the key and second the value.
                    putParcelableArrayList(
                        "arg_contents",
                        ArrayList(
                            contents.map {
                                Content(it.first, it.second)
                            },
                        ),
                    )
                    putInt("arg_bg_res_id", bgResId)
                }
            }.show(fragmentManager, "CompositionChatSummaryDialog")
        }

        // Parcelize generates the Parcelable implementation that lets entries be written into and
        // read back from the arguments Bundle.
        @Parcelize
        data class Content(
            val key: String,
            val value: String,
        ) : CheckableItem(), Parcelable
    }
}

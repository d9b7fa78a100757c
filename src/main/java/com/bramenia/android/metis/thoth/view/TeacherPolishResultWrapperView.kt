/*
 * Shows one composition's polish result in one of three modes: AI-polished, original, or as a
 * student sees it. Each public setter first calls updateTitle, then sets the header and the edit
 * button. It then passes the same PolishResultWrapper to tvPolishContent, whose setAIPolishData or
 * setOriginPolishData renders the body.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.api.PolishContent
import com.bramenia.android.metis.thoth.api.PolishResultWrapper
import com.bramenia.android.metis.thoth.databinding.MetisThothIncludeCompositionPolishLayoutBinding
import unnamed.EditorStatus

class TeacherPolishResultWrapperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views to this view at construction, and every
     * setter reaches them through this binding.
     */
    val binding: MetisThothIncludeCompositionPolishLayoutBinding =
        MetisThothIncludeCompositionPolishLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )

    fun setEditVisible(visible: Boolean) {
        binding.tvEdit.isVisible = visible
    }

    /**
     * In AI mode an EDITED polish shows the editor's title, and any other status shows the
     * polish's own title; outside AI mode the wrapper's originalTitle is used.
     */
    private fun updateTitle(polishResultWrapper: PolishResultWrapper, isAIPolish: Boolean) {
        var polish: PolishContent? = polishResultWrapper.polishContent
        val text: CharSequence? = if (isAIPolish) {
            // An EDITED status with a null editor yields null here rather than polish.title.
            if (polish != null && polish.editorStatus == EditorStatus.EDITED) {
                polish.editor?.title
            } else {
                polish?.title
            }
        } else {
            polishResultWrapper.originalTitle
        }

        // A null or empty title hides the view, and null is still stored as an empty string.
        binding.tvPolishTitle.isVisible = !text.isNullOrEmpty()
        binding.tvPolishTitle.text = text ?: ""

    }

    /**
     * This is the only mode that shows the edit button; each call replaces the click listener, so
     * only the latest onEditClick runs.
     */
    fun setAIPolishData(polishResultWrapper: PolishResultWrapper, onEditClick: () -> Unit) {
        updateTitle(polishResultWrapper,true)
        binding.tvTitle.text = "AI润色作文"
        setEditVisible(true)
        binding.tvPolishContent.setAIPolishData(polishResultWrapper)
        binding.tvEdit.setOnClickListener {
            onEditClick()
        }
    }

    fun setOriginPolishData(polishResultWrapper: PolishResultWrapper) {
        updateTitle(polishResultWrapper,false)
        binding.tvTitle.text = "原始作文"
        setEditVisible(false)
        binding.tvPolishContent.setOriginPolishData(polishResultWrapper)
    }

    /**
     * ivTag and tvTitle are hidden here, and neither of the other setters makes them visible
     * again.
     */
    fun setStudentPolishData(polishResultWrapper: PolishResultWrapper, isAIPolish: Boolean) {
        updateTitle(polishResultWrapper,isAIPolish)
        binding.ivTag.isVisible = false
        binding.tvTitle.isVisible = false
        setEditVisible(false)
        if (isAIPolish){
            binding.tvPolishContent.setAIPolishData(polishResultWrapper)
        }else {
            binding.tvPolishContent.setOriginPolishData(polishResultWrapper)
        }
    }

}

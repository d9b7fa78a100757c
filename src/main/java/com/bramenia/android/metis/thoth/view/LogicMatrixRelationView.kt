/*
 * Shows a row of equally weighted items, one per LogicRelationInfo value in declaration order,
 * acting as a single-choice selector. Tapping an item selects it and then notifies the listener,
 * while selectRelation sets the selection from code without notifying anyone.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionLogicMatrixRelationItemBinding
import unnamed.LogicRelationInfo

class LogicMatrixRelationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Each child's index matches its value's position in this array, which selectRelation depends
     * on.
     */
    private val relations = LogicRelationInfo.values()

    init {
        orientation = HORIZONTAL

        relations.forEachIndexed { index, relation ->
            val binding = MetisThothViewCompositionLogicMatrixRelationItemBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            )

            binding.root.text = relation.label

            binding.root.setOnClickListener {
                handleRelationClick(relation)
            }

            // A weight of 1 splits the width evenly among the items; the margin of 44 before every
            // item after the first is in pixels.
            addView(binding.root, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                1f,
            ).apply {
                if (index > 0) {
                    marginStart = 44
                }
            })
        }
    }

    private var onSelectRelationListener: ((LogicRelationInfo) -> Unit)? = null

    fun setOnSelectRelationListener(listener: (LogicRelationInfo) -> Unit) {
        onSelectRelationListener = listener
    }

    private fun handleRelationClick(relation: LogicRelationInfo) {
        selectRelation(relation)
        onSelectRelationListener?.invoke(relation)
    }

    /**
     * A null or unknown relation gives index -1, which clears the selection on every item.
     */
    fun selectRelation(relation: LogicRelationInfo?) {
        val index = relations.indexOf(relation)
        children.forEachIndexed { childIndex, child ->
            child.isSelected = childIndex == index
        }
    }
}

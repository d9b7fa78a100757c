/*
 * Lays out one checkable cell per answer, wrapping rows of at most four cells. Toggling a cell
 * adds or removes its id in the set passed in by the caller and then calls changed. onMeasure
 * computes each cell's rectangle and onLayout places the children at those rectangles by index.
 */
package com.bramenia.android.metis.login.security

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.bramenia.android.metis.util.ui.view.CheckableTagTextView
import com.bramenia.android.metis.util.ui.view.OnCheckedChangedListener
import kotlin.math.ceil
import kotlin.math.max
import unnamed.SecurityAnswer
import unnamed.dp
import unnamed.roundRectDrawable

/**
 * 答案网格
 *
 * @property selected 已选中的答案 id
 * @property equalColumns 是否等宽列
 * @property changed 选中状态变化时回调
 */
@SuppressLint("ViewConstructor")
internal class SecurityAnswerGrid(
    context: Context,
    answers: List<SecurityAnswer>,
    private val selected: MutableSet<Int>,
    private val equalColumns: Boolean,
    private val changed: () -> Unit,
) : ViewGroup(context) {

    private companion object {
        private const val COLUMNS = 4
        private const val MAX_TEXT_LINES = 2
    }

    // 每个子 view 的布局位置
    private val cellRects = mutableListOf<Rect>()

    init {
        answers.forEach { answer ->
            CheckableTagTextView(context).also { cell ->
                cell.text = answer.answer
                cell.textSize = 16F
                cell.includeFontPadding = false
                // 居中, 最多两行
                cell.gravity = Gravity.CENTER
                cell.setPadding(context.dp(16), 0, context.dp(16), 0)
                cell.maxLines = MAX_TEXT_LINES
                // 普通文字颜色
                cell.normalTextColor = 0xFF161D29.toInt()
                // 选中文字颜色
                cell.checkedTextColor = 0xFF1F78FF.toInt()
                // 选中背景颜色
                cell.checkedDrawable = roundRectDrawable(0xFFE8F5FF.toInt(), context.dp(4))
                // 普通背景颜色
                cell.unCheckedDrawable = roundRectDrawable(0x126B6F78, context.dp(4))
                // Checked state comes from selected, not from saved view state.
                cell.isSaveEnabled = false

                // Cells start from the shared set, so a rebuilt grid shows earlier choices.
                cell.updateChecked(selected.contains(answer.answerId))
                cell.isSelected = selected.contains(answer.answerId)
                cell.onCheckedChangedListener = OnCheckedChangedListener { _, _, checked ->
                    if (checked) selected += answer.answerId else selected -= answer.answerId
                    cell.isSelected = checked
                    changed()
                }
                addView(cell, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /**
     * Relies on rectangle i belonging to child i.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        cellRects.forEachIndexed { i, rect ->
            getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val cellMargin = context.dp(8)
        val cellHeight = context.dp(36)

        // 测量出自然宽度
        val childNaturalWidths = (0 until childCount).map { i ->
            val cell = getChildAt(i)
            // Padding is reset because a previous measure may have narrowed it.
            cell.setPadding(context.dp(16), 0, context.dp(16), 0)
            cell.measure(
                MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
            )
            cell.measuredWidth
        }

        // 获取样板格子的标准宽度
        val standardWidth = (parentWidth - cellMargin * (COLUMNS - 1)) / COLUMNS

        cellRects.clear()
        var curLineMaxHeight = cellHeight
        var y = 0
        var x = 0
        var i = 0
        childNaturalWidths.forEachIndexed { index, naturalWidth ->
            val child = getChildAt(index) as TextView
            // For other texts, this is ceil((natural + margin) / (standard + margin)) clamped to
            // 1..4; for example, a natural width of 100 gives ceil(116 / 86) = 2.
            val columnCount = when (child.text.toString()) {
                "猕猴桃" -> 1
                "都不喜欢" -> 2
                else -> naturalWidth.plus(cellMargin).plus(standardWidth).plus(cellMargin).minus(1)
                    .div(standardWidth + cellMargin)
                    .coerceIn(1, COLUMNS)
            }
            // With equal columns, the width spans its columns plus the gaps between them, for
            // example (70 + 16) * 2 - 16 = 156.
            val cellWidth = if (equalColumns) {
                ((standardWidth + cellMargin) * columnCount - cellMargin).coerceAtMost(parentWidth)
            } else {
                naturalWidth.coerceAtMost(parentWidth)
            }
            // 本行已无法容纳, 换行
            if (x > 0 && (x + cellWidth > parentWidth || i == COLUMNS)) {
                x = 0
                i = 0
                y += curLineMaxHeight + cellMargin
                curLineMaxHeight = cellHeight
            }
            if (equalColumns && child.text.toString() == "猕猴桃") {
                val textNaturalWidth = ceil(child.paint.measureText(child.text.toString())).toInt()
                val horizontalPadding = minOf(context.dp(16), ((cellWidth - textNaturalWidth) / 2).coerceAtLeast(0))
                child.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            }
            // The first pass measures the wrapped text height; the second pass fixes the cell at
            // that height or 36 dp, whichever is larger.
            child.measure(
                MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            )
            val finalHeight = max(cellHeight, child.measuredHeight)
            child.measure(
                MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY),
            )
            cellRects += Rect(x, y, x + cellWidth, y + finalHeight)
            curLineMaxHeight = max(curLineMaxHeight, finalHeight)
            x += (cellWidth + cellMargin)
            i += 1
        }
        // The total height is the last row's y plus that row's tallest cell, or 0 when there are
        // no answers.
        setMeasuredDimension(parentWidth, if (childCount == 0) 0 else y + curLineMaxHeight)
    }
}

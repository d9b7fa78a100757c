/*
 * Inserts a hint layer around a rich input cell's input view. The wrapper takes the input's place
 * in its parent.
 */
package unnamed

import android.view.ViewGroup
import com.bramenia.android.metis.login.view.InputHintLayer
import com.bramenia.android.metis.ui.RichInputCell

/**
 * 在当前 [RichInputCell] 的输入框外套一层用于显示提示框的 [InputHintLayer]。
 */
fun RichInputCell.wrapWithHintLayer() {
    val input = inputView
    val inputParent = input.parent as ViewGroup
    if (inputParent is InputHintLayer) return // 避免重复套层
    // Position and layout params are read before removal so the wrapper takes the same slot and
    // size.
    val inputIndex = inputParent.indexOfChild(input)
    val inputLayoutParams = input.layoutParams
    inputParent.removeView(input)
    inputParent.addView(InputHintLayer(input), inputIndex, inputLayoutParams)
}

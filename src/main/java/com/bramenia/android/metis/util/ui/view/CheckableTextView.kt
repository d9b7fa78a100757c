/*
 * Text view with a checked flag exposed as android:state_checked for selector drawables and
 * colors. The flag changes only through setChecked, and toggle is disabled.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可选中的TextView
 *
 * @JvmOverloads用于非Kotlin代码环境下，可以使用构造方法过定义多个变种
 */
open class CheckableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), Checkable {
    private var checked = false

    /**
     * 创建Drawable时调用，设置选中状态(在Selector中描述的特征)
     *
     * @param extraSpace 用于添加Drawable的额外状态
     *
     */
    public override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // One extra slot is reserved so merging the checked state cannot run past the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, checkedStateSet)
        }
        return drawableState
    }

    /**
     * 设置选择状态
     *
     * @param checked 是True则将设置内部checked状态为true
     *                选中和不选中时会调用refreshDrawableState方法，
     */
    override fun setChecked(checked: Boolean) {
        // Skips the drawable refresh when the value is unchanged.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    // 获取当前选择状态
    override fun isChecked(): Boolean {
        return checked
    }

    @Deprecated("不支持")
    override fun toggle() {
        // Always throws, so any caller that relies on Checkable.toggle must call setChecked
        // instead.
        throw UnsupportedOperationException("不支持，请使用setChecked")
    }


    companion object {
        private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
    }
}

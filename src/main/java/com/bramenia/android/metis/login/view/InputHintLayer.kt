/*
 * Draws an EditText's hint with a separate TextView placed underneath it, and paints the edit's
 * own hint transparent. The layer is a FrameLayout that holds both views at full size.
 * syncHintWithEdit copies the hint text, font metrics, gravity, direction, padding and the
 * state-dependent hint colour from the edit to the TextView, and skips each copy when the values
 * already match. It runs at construction, after every text change, before each measure and on
 * every pre-draw while the layer is attached.
 */
package com.bramenia.android.metis.login.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

class InputHintLayer(private val edit: EditText) : FrameLayout(edit.context) {

    /**
     * Kept as a single instance because syncHintWithEdit compares the edit's hint colours against
     * it by reference; any other list found there is a newly set colour, which is recorded in
     * hintColors before the edit is made transparent again.
     */
    private val transparentHintColors = ColorStateList.valueOf(Color.TRANSPARENT)

    // 记录原始hint颜色
    private var hintColors = edit.hintTextColors

    // 用于绘制hint的textView
    private val hintView = TextView(context).apply {
        // The TextView ignores clicks, focus, saved state, accessibility and, from API 26,
        // autofill, so the EditText stays the only interactive child.
        isSingleLine = true
        isClickable = false
        isFocusable = false
        isSaveEnabled = false
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
    }

    /**
     * Catches edit changes that fire no TextWatcher, such as a new hint, font or drawable state.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        // 同步textView和edit状态
        syncHintWithEdit()

        // 确保绘制流程继续执行
        true
    }

    init {
        // 禁用状态保存
        isSaveEnabled = false

        // 子view全部填满
        addView(hintView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after hintView so the EditText draws on top of it; the edit must have no parent
        // yet, since addView throws otherwise.
        addView(edit, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // 文本变化时刷新hint
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                syncHintWithEdit()
            }
        })

        // 初始化
        syncHintWithEdit()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 每次绘制前同步hint状态
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        // Removed before super, pairing with onAttachedToWindow so the listener does not stay on
        // the observer after the layer is detached.
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 测量前同步hint状态
        syncHintWithEdit()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 刷新hintView
     */
    private fun syncHintWithEdit() {
        // 检查是否需要调整hint颜色
        if (edit.hintTextColors !== transparentHintColors) {
            // 记录原有hint颜色值
            hintColors = edit.hintTextColors

            // 设置hint颜色为透明
            edit.setHintTextColor(transparentHintColors)
        }

        // 同步text与hint
        val hint = edit.hint
        if (!TextUtils.equals(hintView.text, hint)) {
            hintView.text = hint
        }

        // 同步可见性，
        hintView.visibility = if (edit.text.isNullOrEmpty() && edit.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE

        // 同步字体大小
        if (hintView.textSize != edit.textSize) {
            // textSize is reported in pixels, so the unit must be PX; the default sp unit would
            // scale the size a second time.
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, edit.textSize)
        }
        // 同步字体
        if (hintView.typeface != edit.typeface) {
            hintView.typeface = edit.typeface
        }
        // 同步hint的位置
        if (hintView.gravity != edit.gravity) {
            hintView.gravity = edit.gravity
        }
        // 同步是否包含字体padding
        if (hintView.includeFontPadding != edit.includeFontPadding) {
            hintView.includeFontPadding = edit.includeFontPadding
        }
        // 同步fontLetterSpacing
        if (hintView.letterSpacing != edit.letterSpacing) {
            hintView.letterSpacing = edit.letterSpacing
        }
        // 同步textScaleX
        if (hintView.textScaleX != edit.textScaleX) {
            hintView.textScaleX = edit.textScaleX
        }
        // 同步textDirection
        if (hintView.textDirection != edit.textDirection) {
            hintView.textDirection = edit.textDirection
        }
        // 同步layoutDirection
        if (hintView.layoutDirection != edit.layoutDirection) {
            hintView.layoutDirection = edit.layoutDirection
        }

        // 同步hint的字体颜色
        val textColorOfState =
            hintColors.getColorForState(edit.drawableState, hintColors.defaultColor)
        // The colour is picked for the edit's drawable state. For example, a list with a grey
        // disabled entry shows grey while the edit is disabled; when no state matches, the list's
        // default colour is used.
        if (hintView.currentTextColor != textColorOfState) {
            hintView.setTextColor(textColorOfState)
        }

        // 同步padding
        if (hintView.paddingLeft != edit.compoundPaddingLeft ||
            hintView.paddingTop != edit.compoundPaddingTop ||
            hintView.paddingRight != edit.compoundPaddingRight ||
            hintView.paddingBottom != edit.compoundPaddingBottom
        ) {
            // Compound padding includes any compound drawables, so the hint text lines up with the
            // edit's text area.
            hintView.setPadding(
                edit.compoundPaddingLeft,
                edit.compoundPaddingTop,
                edit.compoundPaddingRight,
                edit.compoundPaddingBottom
            )
        }
    }

    /**
     * Reports the edit's baseline so that baseline-aligned parents line up on the edit's text.
     */
    override fun getBaseline(): Int
            = edit.baseline

}

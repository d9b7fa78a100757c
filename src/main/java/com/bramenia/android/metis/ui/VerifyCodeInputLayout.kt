/*
 * Shows a row of single-character code boxes with a transparent, cursor-less EditText laid over
 * them that receives all keyboard input. Each accepted keystroke or paste in the EditText is
 * upper-cased and spread into the boxes one character at a time, and then the EditText is emptied,
 * so it normally holds only the newest input. The delete key clears the last filled box instead.
 * Boxes are rebuilt through posted createItems calls whenever the count or size changes, and a
 * second post then matches the EditText height to the row. Each box holds one of three states, and
 * only a box in the focus state shows a blinking cursor.
 */
package com.bramenia.android.metis.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import java.util.Locale
import java.util.regex.Pattern

import unnamed.DimenUtils
import unnamed.R

/**
 * 验证码输入框
 */
class VerifyCodeInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), TextWatcher, View.OnKeyListener {

    /**
     * Stays -1 when the attribute is absent, and createItems builds no boxes while it is -1 or 0.
     */
    private var codeCount: Int = 0
    private var itemWidth: Int = 0
    private var itemHeight: Int = 0
    private var divideWidth: Int = 0
    /**
     * Null unless the attribute is present, which leaves each box at its TextView default color.
     */
    private var textColor: Int? = null
    private var textSize: Int = 0
    private var checkedBackground: Int = 0
    private var normalBackground: Int = 0

    /**
     * Boxes in left-to-right order, matching container's children; code and every state lookup
     * scan this list.
     */
    private val items: MutableList<InputCodeItem> = mutableListOf()

    private lateinit var container: LinearLayout
    private lateinit var edtCode: EditText
    var onLayoutFinish: (() -> Unit)? = null
    var onCodeChangedCallback: OnCodeChangedCallback? = null

    /**
     * Empty boxes add nothing, so a partly filled row yields a shorter string.
     */
    val code: String
        get() {
            return items.joinToString(separator = "") { item -> item.text }
        }

    val inputView: EditText
        get() = edtCode

    /**
     * initViews must run first, because readAttributes may call setDivideWidth and setGravity, and
     * both touch container.
     */
    init {
        initViews()
        readAttributes(attrs)
        bindListeners()
    }

    /**
     * The inflater calls this once XML children are added, and setNumber, setHeight and setWidth
     * reuse it to rebuild the boxes. The post defers createItems to a later main-thread pass. A
     * layout built in code without inflation gets no boxes until one of those setters or
     * createItems runs.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        container.post { createItems() }
    }

    /**
     * Only the width is used: with SHOW_DIVIDER_MIDDLE it sets the gap between neighbouring boxes.
     */
    private fun createDividerDrawable(width: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.setSize(width, 0)
        return drawable
    }

    private fun initViews() {
        container = LinearLayout(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
        edtCode = EditText(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            isCursorVisible = false
            setBackgroundResource(android.R.color.transparent)
        }
        addView(container)
        addView(edtCode)
    }

    /**
     * Missing attributes fall back to -1, which later code reads as unset. For count this means no
     * boxes, for width or height weighted boxes, and for the backgrounds no custom background.
     * textSize instead defaults to 14, taken as raw pixels.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeInputLayout).apply {
            codeCount = getInt(R.styleable.VerifyCodeInputLayout_verify_code_count, -1)
            itemWidth = getDimensionPixelSize(R.styleable.VerifyCodeInputLayout_verify_code_width, -1)
            itemHeight = getDimensionPixelSize(R.styleable.VerifyCodeInputLayout_verify_code_height, -1)
            getDimensionPixelSize(R.styleable.VerifyCodeInputLayout_verify_code_divideWidth, -1).takeIf { it != -1 }?.run { setDivideWidth(this) }
            // hasValue is checked because -1 is itself a valid color (opaque white), so the
            // default cannot mark absence.
            textColor = getColor(R.styleable.VerifyCodeInputLayout_verify_code_textColor, -1).takeIf { hasValue(R.styleable.VerifyCodeInputLayout_verify_code_textColor) }
            textSize = getDimensionPixelSize(R.styleable.VerifyCodeInputLayout_verify_code_textSize, 14)
            checkedBackground = getResourceId(R.styleable.VerifyCodeInputLayout_verify_code_checkedBackground, -1)
            normalBackground = getResourceId(R.styleable.VerifyCodeInputLayout_verify_code_normalBackground, -1)
            // This goes through the overridden setGravity, so the value aligns the box row inside
            // container.
            getInt(R.styleable.VerifyCodeInputLayout_android_gravity, -1).takeIf { it != -1 }?.run { gravity = this }
            recycle()
        }
    }

    private fun bindListeners() {
        edtCode.addTextChangedListener(this)
        edtCode.setOnKeyListener(this)
    }

    /**
     * @param number 验证码个数
     */
    fun setNumber(number: Int) {
        // The LengthFilter caps the EditText at codeCount characters. The rebuild that follows
        // replaces every box, so entered characters are lost.
        if (codeCount != number) {
            codeCount = number
            edtCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(codeCount))
            onFinishInflate()
        }
    }

    /**
     * Applies to the box row rather than this RelativeLayout.
     */
    override fun setGravity(gravity: Int) {
        container.gravity = gravity
    }

    fun setHeight(height: Int) {
        if (itemHeight != height) {
            itemHeight = height
            onFinishInflate()
        }
    }

    fun setWidth(width: Int) {
        if (itemWidth != width) {
            itemWidth = width
            onFinishInflate()
        }
    }

    /**
     * Only replaces the divider. Boxes already built keep the weighted width computed from the old
     * divideWidth until the next createItems.
     */
    fun setDivideWidth(width: Int) {
        if (width != divideWidth) {
            divideWidth = width
            container.dividerDrawable = createDividerDrawable(divideWidth)
        }
    }

    /**
     * Discards all boxes and entered characters and builds codeCount empty ones, with only the
     * first in the focus state.
     */
    fun createItems() {
        if (codeCount <= 0) return
        items.clear()
        container.removeAllViews()
        for (i in 0 until codeCount) {
            val item = InputCodeItem(context)
            // Both resource ids are needed. Otherwise items keep 0, which setBackgroundResource
            // treats as no background.
            if (checkedBackground != -1 && normalBackground != -1) {
                item.normalBackground = normalBackground
                item.checkedBackground = checkedBackground
            }
            item.state = if (i == 0) InputCodeItem.STATE_FOCUS else InputCodeItem.STATE_NORMAL
            // Fixed size applies only when both width and height are set. Otherwise boxes share
            // the leftover width by weight. Because -1 and -2 equal MATCH_PARENT and WRAP_CONTENT,
            // an unset height fills the row, and a divideWidth of 0 gives a base width of -2.
            item.layoutParams = (if (itemWidth != -1 && itemHeight != -1) LinearLayout.LayoutParams(itemWidth, itemHeight) else LinearLayout.LayoutParams(divideWidth - 2, itemHeight, 1f))
            if (textSize != -1) {
                item.setTextSize(textSize.toFloat())
            }
            textColor?.let {
                item.setTextColor(it)
            }
            items.add(item)
            container.addView(item)
        }
        // Posted so that container has been measured with the new boxes before its height is
        // copied.
        container.post { adjustEditHeight() }
    }

    /**
     * Gives the transparent EditText the row's height so a touch on any box lands on it.
     * onLayoutFinish then runs after each rebuild.
     */
    private fun adjustEditHeight() {
        edtCode.height = container.measuredHeight
        onLayoutFinish?.invoke()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * setCode ends with setText(""), which calls this method again with blank text, and the
     * isBlank check ends that nested call. Example: with boxes F N N N, typing 'a' puts 'A' in box
     * 0 and leaves C F N N.
     */
    override fun afterTextChanged(s: Editable) {
        if (s.isBlank()) return
        // The whole text must be ASCII letters or digits. Any other character, even next to valid
        // ones in a paste, discards all of it.
        if (Pattern.matches("^([0-9a-zA-Z])+$", s)) {
            // Locale.ROOT keeps upper-casing independent of the device language.
            val inputString = s.toString().uppercase(Locale.ROOT)
            setCode(inputString)
        } else {
            edtCode.setText("")
        }
    }

    /**
     * Only the key-down of DEL is consumed, so each press deletes one box; key-up and all other
     * keys pass on to the EditText.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            deleteLastChar()
            return true
        }
        return false
    }

    /**
     * 设置验证码
     *
     * @param code 验证码字符串
     */
    fun setCode(code: String) {
        // Characters are stored exactly as given; validation and upper-casing happen only in
        // afterTextChanged. A character arriving when every box is complete finds no focused box,
        // changes no text, and repeats the completed callback.
        if (TextUtils.isEmpty(code)) return
        for (c in code.toCharArray()) {
            setCharToTargetTextView(c)
        }
        edtCode.setText("")
    }

    /**
     * 设置字符到对应的TextView中
     *
     * @param c 要设置的字符
     */
    private fun setCharToTargetTextView(c: Char) {
        //设置字符
        val inputCodeItem = (items.firstOrNull { item -> item.state == InputCodeItem.STATE_FOCUS })
        inputCodeItem?.run {
            this.text = c.toString()
            this.state = InputCodeItem.STATE_COMPLETE
        }
        //设置下一个TextView为输入状态
        val nextInputCodeItem = (items.firstOrNull { item -> item.state == InputCodeItem.STATE_NORMAL })
        if (nextInputCodeItem != null) {
            nextInputCodeItem.state = InputCodeItem.STATE_FOCUS
        }
        // Completion means no box is left in the focus state. For example, the fourth character in
        // a four-box row leaves C C C C, and the callback receives the joined code.
        if (items.none { item -> item.state == InputCodeItem.STATE_FOCUS }) {
            onCodeChangedCallback?.onCodeChanged(code, true)
        }
    }

    /**
     * 清空所有文本
     */
    fun clearCode() {
        // Resets the row to its freshly built layout. The callback then gets an empty code, since
        // every box text is empty.
        items.forEachIndexed { index, verifyCodeItem ->
            verifyCodeItem.text = ""
            verifyCodeItem.state = if (index == 0) InputCodeItem.STATE_FOCUS else InputCodeItem.STATE_NORMAL
        }
        onCodeChangedCallback?.onCodeChanged(code, false)
    }

    /**
     * 删除最后一个字符
     */
    private fun deleteLastChar() {
        // No boxes yet, or a focused first box, means nothing has been entered, so there is
        // nothing to delete.
        if (items.isEmpty() || items.first().state == InputCodeItem.STATE_FOCUS) return
        // Trace: C C F N becomes C C N N, then box 1 is cleared and focused, giving C F N N. With
        // all boxes complete there is no focused box, so only the last box is cleared and focused.
        items.firstOrNull { item -> item.state == InputCodeItem.STATE_FOCUS }?.run {
            state = InputCodeItem.STATE_NORMAL
        }
        items.lastOrNull { item -> item.state == InputCodeItem.STATE_COMPLETE }?.run {
            text = ""
            state = InputCodeItem.STATE_FOCUS
        }
        onCodeChangedCallback?.onCodeChanged(code, false)
    }

    /**
     * One box: a centered TextView for the character and a thin cursor View stacked on it.
     */
    class InputCodeItem @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

        companion object {
            const val STATE_NORMAL: Int = 0
            const val STATE_COMPLETE: Int = 1
            const val STATE_FOCUS: Int = 2

            /**
             * The animator runs from 0 to 100 over 2000 ms, so values above 50 hide the cursor for
             * the second half of each cycle, making it blink once every two seconds.
             */
            private fun updateCursorAlpha(item: InputCodeItem, it: ValueAnimator) {
                item.cursorView.alpha = if (it.animatedValue as Int > 50) 0F else 1F
            }
        }

        /**
         * Drawable resource ids set by the parent row; 0 leaves the box without a background.
         */
        var normalBackground: Int = 0
        var checkedBackground: Int = 0

        /**
         * The initial 0 is written without running the setter, so a new box shows its cursor and
         * no background until a state is assigned, as createItems does for each box.
         */
        var state: Int = 0
            set(value) {
                field = value
                when (value) {
                    STATE_NORMAL -> {
                        cursorView.visibility = GONE
                        setBackgroundResource(normalBackground)
                        stopAnimation()
                    }
                    STATE_COMPLETE -> {
                        cursorView.visibility = GONE
                        setBackgroundResource(checkedBackground)
                        stopAnimation()
                    }
                    STATE_FOCUS -> {
                        cursorView.visibility = VISIBLE
                        setBackgroundResource(checkedBackground)
                        startAnimation()
                    }
                }
            }

        private var animator: ValueAnimator? = null
        private val textView: TextView = TextView(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            isFocusable = false
        }

        private val cursorView: View = View(context).apply {
            layoutParams = LayoutParams(DimenUtils.dpToPx(1, context), DimenUtils.dpToPx(24, context)).apply {
                gravity = Gravity.CENTER
            }
            setBackgroundResource(R.drawable.shape_search_cursor)
        }

        init {
            addView(textView)
            addView(cursorView)
        }

        private fun stopAnimation() {
            animator?.removeAllUpdateListeners()
            animator?.cancel()
            animator = null
        }

        /**
         * The null check stops repeated focus assignments from starting a second animator.
         * stopAnimation resets the field to null so the next focus creates a fresh one.
         */
        private fun startAnimation() {
            if (animator == null) {
                animator = ValueAnimator.ofInt(0, 100).apply {
                    duration = 2000
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener { updateCursorAlpha(this@InputCodeItem, it) }
                    start()
                }
            }
        }

        /**
         * An infinitely repeating animator runs until cancelled, so it is stopped when the box
         * leaves the window.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            stopAnimation()
        }

        var text: CharSequence
            get() = textView.text
            set(value) {
                textView.text = value
            }

        fun setTextColor(@ColorInt color: Int) {
            textView.setTextColor(color)
        }

        /**
         * Callers pass pixels: createItems forwards the value read with getDimensionPixelSize.
         */
        fun setTextSize(size: Float) {
            //避免 sp/dp 的转换问题，这里没直接调用 [setTextSize]
            textView.paint.textSize = size
        }
    }

    /**
     * isCompleted is true only when setCharToTargetTextView finds no focused box; deleteLastChar
     * and clearCode report false.
     */
    interface OnCodeChangedCallback {
        fun onCodeChanged(code: String, isCompleted: Boolean)
    }

}

/*
 * Builds the frame for a security flow page: a header with a back button and title, an optional
 * row of numbered steps, and a scroll area whose rounded white card holds the form. Callers fill
 * the page through form, addSection and their own rows, and show messages through setError or the
 * errorText view. Every layout choice comes from the constructor flags, where flat beats
 * accountPasswordChange for header height and recovery or accountPasswordChange changes the title
 * font and card corners.
 */
package com.bramenia.android.metis.login.security

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bramenia.android.metis.login.ClickHelper
import unnamed.FontRes
import unnamed.LoginRes
import unnamed.addRow
import unnamed.dp
import unnamed.roundRectDrawable
import unnamed.textView
import unnamed.titleView

internal class SecurityScreen(
    context: Context,
    title: String,
    steps: String? = null,
    selectedStep: Int = 0,
    flat: Boolean = false,
    initial: Boolean = false,
    stepGap: Int = 16,
    recovery: Boolean = false,
    accountPasswordChange: Boolean = false,
    back: () -> Unit
) : LinearLayout(context) {

    @JvmField
    val form = LinearLayout(context).apply {
        orientation = VERTICAL
        setPadding(
            context.dp(24),
            context.dp(24),
            context.dp(24),
            context.dp(32)
        )
    }

    /**
     * This class only sets the text and visibility of errorText; getError hands it out so a caller
     * can put it into the layout.
     */
    @JvmField
    val errorText = context.textView(
        value = "",
        sizeSp = 13f,
        color = 0xfff05252.toInt()
    ).apply {
        visibility = GONE
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(if (flat) 0xffffffff.toInt() else 0xfff3f4f6.toInt())
        val header = FrameLayout(context).apply {
            val label = context.titleView(
                value = title,
                sizeSp = 17f
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(
                    context.dp(if (accountPasswordChange) 44 else 48),
                    0,
                    context.dp(24),
                    0
                )
                typeface = if (recovery || accountPasswordChange) {
                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
                } else {
                    Typeface.DEFAULT_BOLD
                }
            }
            addView(label, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
            addView(
                ImageButton(context).apply {
                    setImageResource(LoginRes.metis_login_icon_login_back)
                    if (flat) {
                        scaleType = ImageView.ScaleType.CENTER
                        setPadding(0, 0, 0, 0)
                    }
                    background = null
                    contentDescription = "返回"
                    ClickHelper.setOnClickListener(this) { back() }
                },
                FrameLayout.LayoutParams(
                    context.dp(48),
                    context.dp(if (flat || accountPasswordChange) 44 else 48),
                    Gravity.START or Gravity.BOTTOM
                )
            )
        }
        // Header height: 88 when flat even if accountPasswordChange is also set, otherwise 44 for
        // accountPasswordChange and 52 by default.
        addRow(header, if (flat) 88 else if (accountPasswordChange) 44 else 52)
        if (steps != null) {
            val stepIndicator = LinearLayout(context).apply {
                gravity = Gravity.CENTER
                orientation = HORIZONTAL
                // Steps are split on a two-space, arrow, two-space separator; for example, "Verify
                // ›  Reset" yields two items with one arrow image between them.
                steps.split("  ›  ").forEachIndexed { index, step ->
                    if (index > 0) {
                        addView(
                            ImageView(context).apply {
                                setImageResource(LoginRes.metis_login_security_step_arrow)
                                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                            },
                            LinearLayout.LayoutParams(
                                context.dp(7),
                                context.dp(14)
                            ).apply {
                                rightMargin = context.dp(stepGap)
                                // The arrow gets stepGap on both sides; leftMargin copies
                                // rightMargin after it has been set.
                                leftMargin = rightMargin
                            }
                        )
                    }
                    // A selectedStep outside the range of items marks no item selected.
                    val selected = index == selectedStep
                    val number = context.textView(
                        value = (index + 1).toString(),
                        sizeSp = if (selected) 12f else 15f,
                        color = if (selected) 0xffffffff.toInt() else 0xffc4c7cc.toInt()
                    ).apply {
                        gravity = Gravity.CENTER
                        includeFontPadding = false
                        typeface = ResourcesCompat.getFont(context, FontRes.numfont)
                        if (selected) {
                            // The selected number is white 12sp on a dark 16dp rounded square,
                            // while the others are grey 15sp at their natural size.
                            background = roundRectDrawable(0xff232933.toInt(), context.dp(8))
                        }
                    }
                    val label = context.textView(
                        value = step.substringBefore(' '),
                        sizeSp = 14f,
                        color = if (selected) 0xff161d29.toInt() else 0xffc4c7cc.toInt()
                    ).apply {
                        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                        includeFontPadding = false
                    }
                    val item = LinearLayout(context).apply {
                        orientation = HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        isSelected = selected
                        // The screen reader hears the short label plus a current-step suffix for
                        // the selected item only.
                        contentDescription = "${step.substringBefore(' ')}${if (selected) "，当前步骤" else ""}"
                        addView(number, LinearLayout.LayoutParams(
                            if (selected) context.dp(16) else LayoutParams.WRAP_CONTENT,
                            if (selected) context.dp(16) else LayoutParams.WRAP_CONTENT
                        ))
                        addView(label, LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            leftMargin = context.dp(4)
                        })
                    }
                    addView(item, LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ))
                }
            }
            // The step row is 52 tall on the initial screen and 62 otherwise.
            addRow(stepIndicator, if (initial) 52 else 62)
        }
        val scroll = ScrollView(context).apply {
            // Filling the viewport stretches the white card to at least the visible height, so its
            // background reaches the bottom when the form is short.
            isFillViewport = true
            clipToPadding = false
            val content = LinearLayout(context).apply {
                orientation = VERTICAL
                background = roundRectDrawable(0xffffffff.toInt(), context.dp(16)).apply {
                    if (recovery || accountPasswordChange) {
                        val topRadius = context.dp(16).toFloat()
                        val bottomRadius = 0f
                        // GradientDrawable reads the eight values as x/y radius pairs for
                        // top-left, top-right, bottom-right and bottom-left, so only the top
                        // corners are rounded.
                        cornerRadii = floatArrayOf(
                            topRadius, topRadius,
                            topRadius, topRadius,
                            bottomRadius, bottomRadius,
                            bottomRadius, bottomRadius
                        )
                    }
                }
                addView(form, LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ))
            }
            addView(content, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ))
            setPadding(0, 0, 0, 0)
        }
        if (flat) {
            // Flat pages drop the form's 24dp top padding, which leaves side padding 24dp and
            // bottom padding 32dp.
            form.setPadding(context.dp(24), 0, context.dp(24), context.dp(32))
        }
        // Zero height with weight 1 makes the scroll area take whatever space the header and step
        // row leave.
        addView(scroll, LayoutParams(
            LayoutParams.MATCH_PARENT,
            0,
            1f
        ))
    }

    fun addSection(title: String, subtitle: String?) {
        form.addRow(context.titleView(title, 23f).apply {
            typeface = Typeface.DEFAULT_BOLD
        })
        if (subtitle != null) {
            // The subtitle is 14sp black at alpha 0x73, about 45 percent opacity.
            form.addRow(context.textView(subtitle, 14f, 0x73000000), topMargin = 10)
        }
    }

    fun setError(value: String?) {
        errorText.text = value
        // Null, empty or whitespace-only text hides the error view, so its old space disappears.
        errorText.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
    }

    fun getError(): TextView {
        return errorText
    }

    fun getForm(): LinearLayout {
        return form
    }

    fun setFormEnabled(enabled: Boolean) {
        // Only the form's descendants are switched; the form layout's own enabled flag is left as
        // it is.
        setChildrenEnabled(enabled, form)
    }

    private companion object {
        fun setChildrenEnabled(enabled: Boolean, parent: ViewGroup) {
            repeat(parent.childCount) { index ->
                val child = parent.getChildAt(index)
                child.isEnabled = enabled
                if (child is ViewGroup) {
                    setChildrenEnabled(enabled, child)
                }
            }
        }
    }
}

/*
 * Draws a one-line box for a security question: a white card with 6dp rounded corners and a 1dp
 * faint border, holding the question text, which is cut off with an ellipsis at the end. When
 * selectable, it also shows a 16dp arrow at the end, becomes focusable and gets a content
 * description that joins the question with a switch hint. All of this is fixed in init, so a new
 * question needs a new instance.
 */
package com.bramenia.android.metis.login.security

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import unnamed.LoginRes
import unnamed.dp
import unnamed.textView

internal class SecurityQuestionSelector(
    context: Context,
    question: String,
    selectable: Boolean
) : FrameLayout(context) {

    init {
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            setCornerRadius(context.dp(6).toFloat())
            setStroke(context.dp(1), 0x1F000000)
        }
        val text = context.textView(
            value = question,
            sizeSp = 16f,
            color = 0xe6000000.toInt()
        ).apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(
            text,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                leftMargin = context.dp(12)
                // The 40dp right margin keeps text clear of the arrow: 12dp arrow margin plus 16dp
                // arrow plus a 12dp gap.
                rightMargin = context.dp(if (selectable) 40 else 12)
            }
        )
        if (selectable) {
            addView(
                ImageView(context).apply {
                    setImageResource(LoginRes.metis_login_security_question_arrow)
                    // The arrow is hidden from accessibility because the container's content
                    // description already covers it.
                    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                },
                LayoutParams(
                    context.dp(16),
                    context.dp(16),
                    Gravity.END or Gravity.CENTER_VERTICAL
                ).apply {
                    rightMargin = context.dp(12)
                }
            )
            isFocusable = true
            contentDescription = "$question，切换密保问题"
        }
    }
}

/*
 * Shows a rounded banner with an icon and a single line that joins the student's name to a fixed
 * change-password notice. The name is normalized once, at construction. On every layout the text
 * is measured against the text view's real width, and if it is too wide the name is cut back one
 * character at a time and given an ellipsis, while the notice stays whole. Screen readers use the
 * container's description, which holds the full, untruncated text.
 */
package com.bramenia.android.metis.login.security

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.text.BreakIterator
import java.util.Locale
import unnamed.DimenUtils
import unnamed.LoginRes

class StudentInitialPasswordNoticeView(
    context: Context,
    studentName: String?,
) : FrameLayout(context) {

    private val normalizedName: String = studentName.orEmpty()
        .trim()
        .replace(Regex("[\\s\\p{Z}]+"), " ")

    private val noticeText = "你好！为保障账户安全，请修改密码"
    private val noticeTextView: TextView = DimenUtils.createTextView(
        context,
        "",
        13f,
        0xFF4D628A.toInt(),
    ).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        includeFontPadding = false
        isSingleLine = true
        // The text view is hidden from accessibility so that screen readers read the container's
        // full contentDescription instead of the shortened visible text.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    init {
        background = DimenUtils.createRoundRectDrawable(0x4DC7E2FF, DimenUtils.dpToPx(6, context))
        contentDescription = normalizedName + noticeText
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        addView(
            ImageView(context).apply {
                setImageResource(LoginRes.metis_login_initial_password_notice)
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            },
            LayoutParams(DimenUtils.dpToPx(18, context), DimenUtils.dpToPx(18, context), Gravity.CENTER_VERTICAL).apply {
                leftMargin = DimenUtils.dpToPx(8, context)
            }
        )

        addView(
            noticeTextView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                DimenUtils.dpToPx(16, context),
                Gravity.CENTER_VERTICAL,
            ).apply {
                // The 30dp margin clears the icon: its 8dp left margin, plus the 18dp icon, plus a
                // 4dp gap.
                leftMargin = DimenUtils.dpToPx(30, context)
                rightMargin = DimenUtils.dpToPx(8, context)
            }
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // super.onLayout runs first so that noticeTextView.width already reflects the new bounds
        // when the text is measured.
        super.onLayout(changed, left, top, right, bottom)
        val fullText = normalizedName + noticeText
        val displayText = if (noticeTextView.paint.measureText(fullText) <= noticeTextView.width) {
            fullText
        } else {
            // Shorten the name character by character until the text fits
            val iterator = BreakIterator.getCharacterInstance(Locale.ROOT).apply {
                setText(normalizedName)
            }
            // An empty name skips the loop, and the result is the notice alone, with no ellipsis.
            var end = normalizedName.length
            while (end > 0 && noticeTextView.paint.measureText(normalizedName.substring(0, end) + "..." + noticeText) > noticeTextView.width) {
                // preceding moves back to the previous character boundary, so a user-perceived
                // character is removed as a unit. Once end reaches 0 the loop stops, leaving "..."
                // plus the notice even if that still overflows.
                end = iterator.preceding(end).coerceAtLeast(0)
            }
            (if (normalizedName.isEmpty()) "" else normalizedName.substring(0, end) + "...") + noticeText
        }
        // The text is assigned only when it changed, because setting text can request another
        // layout, which would call onLayout again.
        if (noticeTextView.text.toString() != displayText) {
            noticeTextView.text = displayText
        }
    }
}

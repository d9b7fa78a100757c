/*
 * Gives the code-built login and security screens short helpers for styled text, buttons, rounded
 * backgrounds, rows of a vertical LinearLayout and a single-choice dialog. The row helpers all
 * funnel into LinearLayout.addRow, which sets full-width layout params and a top margin. The text
 * helpers build on textView, so titleView only adds its colour and typeface on top.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import com.bramenia.android.metis.ui.attribute.view.MetisButton

/**
 * Small builders for the login/security screens, which are laid out in code rather than XML.
 */

/** A plain text view: [value] at [sizeSp] in [color]. */
fun Context.textView(value: CharSequence, sizeSp: Float, @ColorInt color: Int): TextView =
    TextView(this).apply {
        text = value
        // COMPLEX_UNIT_SP makes the size follow the user's font scale setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(color)
    }

/** A title: dark, medium-weight text at [sizeSp]. */
fun Context.titleView(value: CharSequence, sizeSp: Float): TextView =
    textView(value, sizeSp, 0xff161d29.toInt()).apply {
        // The "sans-serif-medium" family with a NORMAL style is what gives the medium weight.
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

/** A primary (filled) button showing [value]. */
fun Context.createButton(value: CharSequence): MetisButton =
    MetisButton(this).apply {
        text = value
    }

/** A filled rectangle in [color] with all corners rounded by [radius] px. */
fun roundRectDrawable(@ColorInt color: Int, radius: Int): GradientDrawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        // GradientDrawable takes the radius as a float, so the int pixel value is converted.
        cornerRadius = radius.toFloat()
    }

/**
 * Adds [view] as a full-width row of a vertical layout, [heightDp] dp high (wrap content when
 * null), [topMargin] dp below the previous row.
 */
fun LinearLayout.addRow(view: View, heightDp: Int? = null, topMargin: Int = 0) {
    // A null heightDp falls back to WRAP_CONTENT, and the width is always MATCH_PARENT.
    addView(
        view,
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            heightDp?.let { context.dp(it) } ?: LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The this prefix is needed because the topMargin parameter shadows the layout params
            // field.
            this.topMargin = context.dp(topMargin)
        }
    )
}

/** [parent].addRow with the row height given: [view] [heightDp] dp high, [topDp] dp below the previous row. */
fun addRow(parent: LinearLayout, view: View, heightDp: Int, topDp: Int = 0) {
    // Lets Java-style callers pass the parent explicitly. Unlike the extension, the height here
    // cannot be null.
    parent.addRow(view, heightDp, topDp)
}

/** [view] as a full-width row of its natural height, [top] dp below the previous row. */
fun LinearLayout.addWrapped(view: View, top: Int = 0) {
    // Passing a null height is what makes the row wrap its content.
    addRow(view, null, top)
}

/** A button is active (clickable, shown enabled) only when [active]. */
fun View.setActive(active: Boolean) {
    // Only the enabled flag changes. A disabled View does not deliver clicks to its listener.
    isEnabled = active
}

/**
 * Lets the user pick one of [options], starting at [selected]; [onPick] gets the chosen index and
 * the picker closes.
 */
fun Activity.showOptionPicker(title: String, options: List<String>, selected: Int, onPick: (Int) -> Unit) {
    // setSingleChoiceItems shows selected as the checked entry, and -1 checks none.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setSingleChoiceItems(options.toTypedArray(), selected) { dialog, index ->
            dialog.dismiss()
            // The dialog is dismissed before onPick runs, so the callback can open another dialog
            // or screen.
            onPick(index)
        }
        .show()
}

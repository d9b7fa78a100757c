/*
 * An AppCompatViewInflater that makes AppCompat inflation create the font-applying widgets instead
 * of its default EditText, Button, TextView and AutoCompleteTextView. Each factory uses the
 * two-argument constructor, so FontUtils.applyFont receives the layout's attributes.
 */
package com.bramenia.android.metis.ui.attribute.compat

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.app.AppCompatViewInflater as ViewInflater

class MetisViewInflater : ViewInflater() {
    override fun createEditText(context: Context, attrs: AttributeSet?): AppCompatEditText = CompatEditText(context, attrs)

    override fun createButton(context: Context, attrs: AttributeSet?): AppCompatButton = CompatButton(context, attrs)

    /**
     * Every inflated TextView also becomes a RoundCornerTextView.
     */
    override fun createTextView(context: Context, attrs: AttributeSet?): AppCompatTextView = MetisTextView(context, attrs)

    override fun createAutoCompleteTextView(context: Context, attrs: AttributeSet?): AppCompatAutoCompleteTextView = CompatAutoCompleteTextView(context, attrs)
}

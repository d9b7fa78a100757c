/*
 * Builds one form field for the security screens: a LinearLayout that inflates a RichInputCell and
 * sets up its EditText for text, digit, password or phone entry. It adds a 1px divider below
 * unless the field is outlined. All setup runs once in init from the constructor flags, so a
 * different flag combination needs a new instance. Callers read and write text through getValue
 * and setValue, put extra views beside the edit field with addCell, and switch the whole subtree
 * on or off with setInputEnabled.
 */
package com.bramenia.android.metis.login.security

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.bramenia.android.metis.ui.RichInputCell
import unnamed.wrapWithHintLayer
import unnamed.LayoutIds
import unnamed.LoginRes
import unnamed.ViewIds5
import unnamed.dp

/**
 * With phoneNumber set, the cell's phone input type takes over: the plain input type and the
 * length and character filters below are skipped, and getValue reads from the cell instead of the
 * EditText.
 */
internal class SecurityInput(
    context: Context,
    hint: String,
    max: Int = 0,
    password: Boolean = false,
    digits: Boolean = false,
    ascii: Boolean = false,
    uppercase: Boolean = false,
    outlined: Boolean = false,
    @JvmField val phoneNumber: Boolean = false
) : LinearLayout(context) {

    @JvmField
    val cell = LayoutInflater.from(context).inflate(
        LayoutIds.metis_login_security_input_cell,
        this,
        false
    ) as RichInputCell

    init {
        orientation = VERTICAL
        // Saving is turned off on this layout, on the cell and on the EditText one by one, because
        // the flag on a parent does not stop its children from saving state; text is not restored
        // by the framework and must come back through setValue.
        isSaveEnabled = false
        cell.isSaveEnabled = false
        if (outlined) {
            cell.setBackgroundResource(LoginRes.shape_edit_text_bg)
        } else {
            // Without an outline only the left padding is removed; top, right and bottom padding
            // from the inflated layout stay as they are.
            cell.setPadding(0, cell.paddingTop, cell.paddingRight, cell.paddingBottom)
        }
        if (phoneNumber) {
            cell.setInputType(RichInputCell.CellInputType.phone)
        }

        val edit = getEdit()
        edit.hint = hint
        edit.isSaveEnabled = false
        if (!phoneNumber) {
            edit.inputType = if (digits) {
                InputType.TYPE_CLASS_NUMBER
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
        }
        // This replaces the input type chosen above, so a password field never keeps
        // TYPE_TEXT_FLAG_NO_SUGGESTIONS; digits plus password gives a numeric password, password
        // alone gives a text password.
        if (password) {
            edit.inputType = if (digits) {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            edit.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        if (!phoneNumber) {
            val filters = mutableListOf<InputFilter>()
            // A max of 0 or less adds no length limit.
            if (max > 0) {
                filters += InputFilter.LengthFilter(max)
            }
            // Uppercasing only happens inside this filter, so uppercase with neither ascii nor
            // digits set has no effect.
            if (ascii || digits) {
                filters += InputFilter { source, start, end, _, _, _ ->
                    filterChars(digits, uppercase, source, start, end)
                }
            }
            // Assigning the array replaces any filters the inflated EditText already had.
            edit.filters = filters.toTypedArray()
        }

        val eye = cell.findViewById<ImageView>(ViewIds5.iv_visible)
        eye.visibility = if (password) VISIBLE else GONE
        eye.contentDescription = "显示密码"
        // The eye's accessibility label is swapped on each click so a screen reader announces the
        // action the next tap will take.
        cell.setEyeClickListener {
            updateEyeDescription(eye)
        }
        // The eye icon is GONE for non-password fields, so the edit field gets a 12dp right margin
        // instead.
        if (!password) {
            (edit.layoutParams as MarginLayoutParams).rightMargin = context.dp(12)
        }
        cell.wrapWithHintLayer()

        addView(cell, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (!outlined) {
            // The divider height is 1 raw pixel, not dp.
            addView(View(context).apply { setBackgroundColor(0xffdee0e2.toInt()) }, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        }
    }

    private fun updateEyeDescription(eye: ImageView) {
        eye.contentDescription = if (eye.isSelected) {
            "显示密码"
        } else {
            "隐藏密码"
        }
    }

    fun addCell(view: View, width: Int, margin: Int) {
        val row = cell.findViewById<LinearLayout>(ViewIds5.input_container)
        row.addView(
            view,
            LinearLayout.LayoutParams(
                if (width >= 0) context.dp(width) else width,
                context.dp(56)
            ).apply {
                leftMargin = context.dp(margin)
            }
        )
    }

    fun setRowHeight(height: Int) {
        // Both the input row and the EditText's direct parent get the same height, so the edit
        // area stays as tall as the row.
        cell.findViewById<View>(ViewIds5.input_container).layoutParams.height = context.dp(height)
        (getEdit().parent as View).layoutParams.height = context.dp(height)
    }

    fun setValue(value: String) {
        getEdit().setText(value)
    }

    fun getEdit(): EditText {
        return cell.inputView
    }

    fun getValue(): String {
        return if (phoneNumber) cell.inputText else getEdit().text.toString()
    }

    fun setInputEnabled(enabled: Boolean) {
        // Unlike SecurityScreen.setFormEnabled, this also sets the flag on this layout itself,
        // then recurses through every descendant.
        setAllEnabled(enabled, this)
    }

    private companion object {
        // Keeps digits, plus latin letters unless digits-only; returns null when nothing was removed or changed.
        fun filterChars(
            numeric: Boolean,
            upperCase: Boolean,
            source: CharSequence,
            start: Int,
            end: Int
        ): CharSequence? {
            val raw = source.subSequence(start, end).toString()
            val filtered = buildString {
                raw.forEach { ch ->
                    if (ch in '0'..'9' || !numeric && (ch in 'a'..'z' || ch in 'A'..'Z')) {
                        append(ch)
                    }
                }
            }.let { if (upperCase) it.uppercase() else it }
            return if (raw == filtered) null else filtered
        }

        fun setAllEnabled(enabled: Boolean, view: View) {
            view.isEnabled = enabled
            if (view is ViewGroup) {
                repeat(view.childCount) { index -> setAllEnabled(enabled, view.getChildAt(index)) }
            }
        }
    }
}

/*
 * Keyboard insets and field focus both feed one shared state, the focused field and the keyboard
 * height. Each change runs onKeyboardChanged, which either resets the shift and removes the button
 * or recomputes both. Nothing happens until attachWindowListeners is called, and
 * clearWindowInsetsListener undoes it. Voice input hides the keyboard and the button, and its
 * results are written back through insertText.
 */
package com.bramenia.android.metis.thoth.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatVoiceInputFloatButtonBinding
import unnamed.ChatLogHelper
import unnamed.KeyboardUtils

/**
 * Voice and keyboard input for the text fields of a sheet (define topic, logic matrix, outline)
 * or of the chat guide.
 *
 * While the keyboard is up, [rootView] is moved up so the focused field stays above it (the
 * shift can be limited by [getTranslationAnimationYTo], given the field's top in [rootView] and
 * the proposed shift), and a voice button floats above the keyboard. The button, or a field bound
 * with audio as its default, opens [CompositionChatVoiceInputView] over the window; what is
 * recognised is put into the field at its cursor. [setFullscreen] is told when the voice input
 * shows and closes.
 */
class VoiceInputHelper(
    private val activity: FragmentActivity,
    private val dialog: Dialog?,
    private val compositionLogHelper: ChatLogHelper?,
    private val rootView: View,
    private val setFullscreen: ((Boolean) -> Unit)?,
    private val getTranslationAnimationYTo: ((inputViewTop: Int, deltaY: Int) -> Int)? = null,
) {

    /**
     * The dialog's window when there is a dialog with one, otherwise the activity's; both the
     * button and the voice view are added there.
     */
    private val window: Window get() = dialog?.window ?: activity.window

    private var focusedEditText: EditText? = null

    private var floatButton: MetisThothViewCompositionChatVoiceInputFloatButtonBinding? = null

    /**
     * Keyboard height above the navigation bar; it is zero while the keyboard is hidden.
     */
    private var keyboardHeight = 0

    /** Follows the keyboard: shifts [rootView] and places the voice button above it. */
    fun attachWindowListeners() {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Example: an ime bottom of 900 with a 120 navigation bar gives 780; with the keyboard
            // hidden, 0 - 120 is clamped to 0.
            keyboardHeight = (imeBottom - navBottom).coerceAtLeast(0)
            onKeyboardChanged()
            // The insets are returned unchanged, so child views still receive them.
            insets
        }
        // Asks for a dispatch now, so the listener runs for the current keyboard state without
        // waiting for a change.
        ViewCompat.requestApplyInsets(rootView)
    }

    fun clearWindowInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
        rootView.translationY = 0f
        removeFloatButton()
    }

    /** Input for [editText]: the voice button while it has focus; [defaultAudioInput] opens voice input at once. */
    fun bindEditText(editText: EditText, defaultAudioInput: Boolean) {
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                focusedEditText = v as EditText
                onKeyboardChanged()
            } else if (focusedEditText === v) {
                focusedEditText = null
                onKeyboardChanged()
            }
        }
        if (defaultAudioInput) {
            // Posted so that focus and voice input run after the current message is handled.
            editText.post {
                editText.requestFocus()
                focusedEditText = editText
                showVoiceInput(editText)
            }
        }
    }

    private fun onKeyboardChanged() {
        val editText = focusedEditText
        if (keyboardHeight <= 0 || editText == null) {
            rootView.translationY = 0f
            removeFloatButton()
            return
        }
        val location = IntArray(2)
        val rootLocation = IntArray(2)
        editText.getLocationInWindow(location)
        rootView.getLocationInWindow(rootLocation)
        // Example: a field at window y 1200 and a root at 200 give 1000.
        val inputViewTop = location[1] - rootLocation[1]
        val deltaY = -keyboardHeight
        // Without the callback, the root moves up by the full keyboard height, for example -780.
        rootView.translationY = (getTranslationAnimationYTo?.invoke(inputViewTop, deltaY) ?: deltaY).toFloat()
        showFloatButton(editText)
    }

    private fun showFloatButton(editText: EditText) {
        val decor = window.decorView as ViewGroup
        // Reuses the existing overlay; otherwise it inflates the overlay without attaching it,
        // gives it full-screen params, and adds it to the decor view.
        val binding = floatButton ?: MetisThothViewCompositionChatVoiceInputFloatButtonBinding
            .inflate(LayoutInflater.from(activity), decor, false).also {
                it.root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                decor.addView(it.root)
                floatButton = it
            }
        // Rebuilt on every call so the button stays just above the keyboard at its current height.
        binding.btnInputVoice.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM
        ).apply { bottomMargin = keyboardHeight }
        // Reset on each call so the button always acts on the field that is focused now.
        binding.btnInputVoice.setOnClickListener { showVoiceInput(editText) }
    }

    private fun removeFloatButton() {
        floatButton?.let { (it.root.parent as? ViewGroup)?.removeView(it.root) }
        floatButton = null
    }

    private fun showVoiceInput(editText: EditText) {
        // Hiding the keyboard makes the next inset change drop keyboardHeight to 0, which resets
        // the shift.
        KeyboardUtils.hideKeyboard(activity, editText)
        removeFloatButton()
        setFullscreen?.invoke(true)
        CompositionChatVoiceInputView.show(
            window,
            compositionLogHelper,
            listener = object : CompositionChatVoiceInputView.VoiceInputListener {
                override fun onStateChanged(manualKeyboard: Boolean, lastResult: String, finish: Boolean) {
                    if (finish) {
                        setFullscreen?.invoke(false)
                        // switching to the keyboard keeps what was said so far in the field
                        if (manualKeyboard) {
                            insertText(editText, lastResult)
                            KeyboardUtils.showKeyboard(activity, editText)
                        }
                    }
                }

                override fun onHeightChanged(height: Int, show: Boolean) {}

                override fun onSend(text: String) {
                    insertText(editText, text)
                }
            }
        )
    }

    private fun insertText(editText: EditText, text: String) {
        if (text.isEmpty()) return
        // A missing cursor (-1) is clamped to 0, and min/max put a reversed selection in order, so
        // 5..2 becomes 2..5, which is replaced; an empty selection just inserts.
        val start = editText.selectionStart.coerceAtLeast(0)
        val end = editText.selectionEnd.coerceAtLeast(0)
        editText.text.replace(minOf(start, end), maxOf(start, end), text)
    }
}

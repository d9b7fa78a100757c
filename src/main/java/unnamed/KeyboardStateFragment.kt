/*
 * Tracks whether the soft keyboard is open and whether the voice input view is visible. After
 * initView registers its listener, it pushes both states into the shared view model on every
 * global layout.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import com.bramenia.android.metis.thoth.dialog.CompositionChatVoiceInputView
import kotlin.Lazy

class KeyboardStateFragment : BaseChatFragment() {
    private val viewModelLazy: Lazy<ToggleViewModel> =
        lazy { viewModelProvider.get(ToggleViewModel::class.java) }
    val viewModel: ToggleViewModel
        get() = viewModelLazy.value

    fun updateKeyboardState(root: View) {
        val r = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)
        // Counts the keyboard as open when the visible frame is more than 100 dp shorter than the
        // root view.
        val keyboardOpen: Boolean =
            root.rootView.height - r.height() > dpToPx(100, requireActivity())
        viewModel.setExpanded(keyboardOpen)

        viewModel.setFullscreen(
            CompositionChatVoiceInputView.findVoiceInputView(requireActivity().window)
                ?.visibility == View.VISIBLE
        )
    }

    fun initView(root: View) {
        root.viewTreeObserver.addOnGlobalLayoutListener { updateKeyboardState(root) }
    }
}

/*
 * Refreshes the guide's clear button after every edit of the bound input, while the other two
 * TextWatcher hooks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatGuideBinding

class InputTextWatcher(
    private val binding: MetisThothViewCompositionChatGuideBinding,
    private val chatGuide: CompositionChatGuide
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // afterTextChanged runs once the change is in the Editable, so any text read here is
        // final.
        chatGuide.updateClearButton(binding)
    }
}

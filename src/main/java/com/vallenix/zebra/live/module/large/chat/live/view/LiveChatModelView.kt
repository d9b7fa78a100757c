/*
 * Live audience chat panel: while the base class keeps the input hint disabled it shows the
 * disabled reason as hint text, otherwise it restores the normal chat hint.
 */
package com.vallenix.zebra.live.module.large.chat.live.view

import unnamed.ConanliveStringRes
import unnamed.KeyboardStatus

class LiveChatModelView: LargeChatModelView() {

    override fun updateKeyboardView(keyboardStatus: KeyboardStatus): String {
        val disabledText = super.updateKeyboardView(keyboardStatus)
        viewBind.liveChatInputHint.apply {
            if (!isEnabled) {
                text = disabledText
            } else {
                setText(ConanliveStringRes.conanlive_lecturer_chat_hint)
            }
        }
        return disabledText
    }
}

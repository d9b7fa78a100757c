/*
 * Lecturer chat panel: a toggle asks the view model to ban or unban all chat, and each keyboard
 * status shows the disabled reason from the base class in a top banner, hidden when that text is
 * empty.
 */
package com.vallenix.zebra.live.module.large.chat.lecturer.view

import android.view.View
import android.widget.ImageView
import com.vallenix.zebra.live.module.large.chat.live.view.LargeChatModelView
import unnamed.KeyboardStatus

class LecturerLiveChatModelView: LargeChatModelView() {

    private val btnForbidden: ImageView by lazy {
        viewBind.liveBottomBanForbidden
    }

    override fun initView() {
        super.initView()
        btnForbidden.visibility = View.VISIBLE
        btnForbidden.setOnClickListener {
            btnForbidden.isSelected = !btnForbidden.isSelected
            viewModel.allBan(btnForbidden.isSelected)
        }
    }

    override fun updateKeyboardView(keyboardStatus: KeyboardStatus): String {
        val disabledText = super.updateKeyboardView(keyboardStatus)
        if (disabledText.isEmpty()) {
            viewBind.liveTopBanText.visibility = View.GONE
        } else {
            viewBind.liveTopBanText.visibility = View.VISIBLE
            viewBind.liveTopBanText.text = disabledText
        }
        // Resyncs the toggle with the reported status, so the local flip made on click is replaced
        // by what the status says.
        btnForbidden.isSelected = keyboardStatus.isAllBanned
        return disabledText
    }
}

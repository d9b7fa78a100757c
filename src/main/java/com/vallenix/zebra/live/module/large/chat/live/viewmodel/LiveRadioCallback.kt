/*
 * Decodes chat messages carried inside DownMessage broadcasts for LiveChatViewModel: only business
 * 1 with code 1 is parsed as a SendMessage and passed to onUserData, and engine errors are
 * forwarded to the view model's onError.
 */
package com.vallenix.zebra.live.module.large.chat.live.viewmodel

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.DownMessage
import com.vallenix.zebra.live.engine.conan.SendMessage
import java.io.ByteArrayInputStream
import unnamed.UserDataListenerBase

class LiveRadioCallback(private val viewModel: LiveChatViewModel) : UserDataListenerBase() {

    override fun onRadio(userData: IUserData) {
        super.onRadio(userData)
        if (userData is DownMessage) {
            val downMessage = userData as DownMessage
            // Any other business/code pair is ignored.
            if (downMessage.business == 1 && downMessage.code == 1) {
                try {
                    var inputStream = ByteArrayInputStream(downMessage.byteString.toByteArray())
                    val message = SendMessage()
                    message.parse(inputStream)
                    viewModel.onUserData(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onError(code: Int, subcode: Int) {
        viewModel.onError(code, subcode)
    }
}

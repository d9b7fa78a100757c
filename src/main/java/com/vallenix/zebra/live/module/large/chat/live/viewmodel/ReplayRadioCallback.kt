/*
 * Performs the same DownMessage-to-SendMessage decoding as LiveRadioCallback but feeds
 * ReplayChatViewModel, forwards no errors, and discards parse failures without any trace.
 */
package com.vallenix.zebra.live.module.large.chat.live.viewmodel

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.DownMessage
import com.vallenix.zebra.live.engine.conan.SendMessage
import java.io.ByteArrayInputStream
import unnamed.ReplayControllerListenerAdapter

class ReplayRadioCallback(private val viewModel: ReplayChatViewModel) : ReplayControllerListenerAdapter() {

    override fun onRadio(userData: IUserData) {
        super.onRadio(userData)
        if (userData is DownMessage) {
            val downMessage = userData as DownMessage
            // Only business 1 with code 1 is decoded; everything else is left to the base adapter.
            if (downMessage.business == 1 && downMessage.code == 1) {
                try {
                    var inputStream = ByteArrayInputStream(downMessage.byteString.toByteArray())
                    val message = SendMessage()
                    message.parse(inputStream)
                    viewModel.onUserData(message)
                } catch (e: Exception) {
                }
            }
        }
    }
}

/*
 * Chat panel for replays: it shares the activity-scoped replay view model and, after base setup,
 * disables the input hint and shows fixed text saying discussion is not possible during playback.
 */
package com.vallenix.zebra.live.module.large.chat.live.view

import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.module.large.chat.base.view.BaseChatModelView
import com.vallenix.zebra.live.module.large.chat.live.viewmodel.ReplayChatViewModel

class ReplayChatModelView: BaseChatModelView() {

    override val viewModel: ReplayChatViewModel by lazy {
        ViewModelProvider(fragmentActivity)[ReplayChatViewModel::class.java]
    }

    override fun initView() {
        super.initView()
        viewBind.liveChatInputHint.apply {
            isEnabled = false
            text = "回放过程中不能参与讨论"
        }
    }
}

/*
 * Shared base for live chat panels. The view model's keyboard status flow drives
 * updateKeyboardView, which picks a reason text and enables the input hint only when chat is
 * allowed; subclasses extend it to show that text. Tapping the hint opens a full-width input
 * activity seeded with the draft, and its result returns through handleInputChatMsg, which
 * normalizes the text and sends it when the result is OK. isStartingInput blocks a second launch
 * until that result arrives.
 */
package com.vallenix.zebra.live.module.large.chat.live.view

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.module.large.chat.base.view.BaseChatModelView
import com.vallenix.zebra.live.module.large.chat.input.LargeFullWidthInputActivity
import com.vallenix.zebra.live.module.large.chat.live.viewmodel.LiveChatViewModel
import java.io.IOException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.ConanliveAnimRes
import unnamed.ConanliveStringRes
import unnamed.KeyboardStatus
import unnamed.AppLog
import unnamed.MediaPicker
import unnamed.ToastUtils

abstract class LargeChatModelView: BaseChatModelView() {

    private var isStartingInput = false // 是否在跳转到全屏聊天框
    private var lastSendTime = 0L // 上次发送聊天信息的时间
    private var draft: String? = null // 输入框完整的草稿内容
    /**
     * Scoped to the activity, so every panel in the same activity shares one view model.
     */
    override val viewModel: LiveChatViewModel by lazy {
        ViewModelProvider(fragmentActivity)[LiveChatViewModel::class.java]
    }

    companion object {
        private const val EMPTY_MESSAGE = ""
    }

    private fun logInputClicked() {
        logger.log(
                "logInputClicked",
                "isChatAllowed", viewModel.isChatAllowed(),
                "presenter is null",
                "isStartingInput", isStartingInput,
                "isBanned", viewModel.isMeBanned
        )
    }

    override fun initFlow() {
        super.initFlow()
        // Collects while lifecycleScope lives; each emission reruns the overridable
        // updateKeyboardView.
        viewModel.keyboardStatusFlow.onEach {
            updateKeyboardView(it)
        }.launchIn(lifecycleScope)
    }

    override fun initView() {
        super.initView()
        viewBind.root.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        viewBind.liveChatInputHint.setOnClickListener {
            // Logging runs on every tap, even when chat is not allowed and nothing opens.
            if (viewModel.isChatAllowed()){
                startFullWidthChat()
            }
            logInputClicked()
        }

    }

    open fun updateKeyboardView(keyboardStatus: KeyboardStatus): String {
        // Order sets priority: a personal ban wins over all-ban, which wins over admin. A banned
        // user during all-ban sees the personal text. Empty means no reason.
        val disabledText = when {
            keyboardStatus.isCurrentUserBanned -> AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_toast_banned)
            keyboardStatus.isAllBanned -> AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_toast_all_banned)
            keyboardStatus.isAdmin -> AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_chat_admin)
            else -> ""
        }
        // Enabled state comes from isChatAllowed, not from disabledText; subclasses read both
        // separately.
        val newEnabled = viewModel.isChatAllowed()
        viewBind.liveChatInputHint.isEnabled = newEnabled

        return disabledText
    }

    private fun startFullWidthChat() {
        // Set below and cleared only in handleInputChatMsg, so taps while the activity is open are
        // ignored.
        if (isStartingInput) {
            return
        }
        if (viewModel.isMeBanned) {
            return
        }
        isStartingInput = true

        // 上层触发全屏聊天框弹起
        val barType = if (viewModel.isTeacherLecturer()) {
            1
        } else {
            0
        }
        lifecycleScope.launch {
            val intent = Intent(fragmentActivity, LargeFullWidthInputActivity::class.java)
            intent.putExtra("bar_type", barType)
            intent.putExtra("input_content", draft)
            val launcher = MediaPicker.createLauncher(fragmentActivity)
            val result = launcher.launchSuspend(
                intent
            ) {
                fragmentActivity.overridePendingTransition(ConanliveAnimRes.conanlive_modal_in, ConanliveAnimRes.conanlive_modal_out)
            }
            // result.isOk decides whether the returned text is sent or only kept as draft.
            handleInputChatMsg(result.data, result.isOk)
        }
    }

    //关闭聊天输入框后，更新草稿并按需发送
    fun handleInputChatMsg(data: Intent?, isSend: Boolean) {
        // Cleared first so the hint can open input again even when no text comes back.
        isStartingInput = false
        // Without an input_content extra, the draft stays unchanged and nothing is sent.
        data?.getStringExtra("input_content") ?: return
        updateDraft(data?.getStringExtra("input_content"))
        if (isSend) {
            trySendMsg()
        }
    }

    /**
     * 处理输入框传回的原始草稿信息，去除回车，去掉首尾空格，多个空格定义为一个空格
     */
    private fun updateDraft(rawInput: String?) {
        if (rawInput == null) {
            draft = ""
            return
        }
        // Newlines become spaces, runs of spaces collapse to one, then the ends are trimmed: "
        // hi\n\n there " becomes "hi there".
        val singleLine = rawInput.replace('\n', ' ')
        val sb = StringBuilder(singleLine)
        var i = 0
        while (i < sb.length) {
            if (sb[i] == ' ') {
                // i stays put while duplicates are deleted, so each run keeps its first space.
                while (i + 1 < sb.length && sb[i + 1] == ' ') {
                    sb.deleteCharAt(i + 1)
                }
            }
            i++
        }
        draft = sb.toString().trim { it <= ' ' }
        if (!viewModel.isChatAllowed()) {
            return
        }
        updateInput(singleLine)
    }

    private fun trySendMsg() {
        // Null or empty drafts send nothing, such as input of only spaces.
        if (draft.isNullOrEmpty()) {
            return
        }
        if (!viewModel.isChatAllowed()) {
            return
        }
        // A send within 500 ms of the last success is refused with a toast; lastSendTime updates
        // only after success.
        if (System.currentTimeMillis() - lastSendTime <= 500) {
            toastSendTooFrequently()
            return
        }

        try {
            // On IOException the draft is not cleared, so the text stays for another try.
            viewModel.sendMessage(draft, 0)
            lastSendTime = System.currentTimeMillis()
            draft = ""
            updateInput(EMPTY_MESSAGE)
        } catch (throwable: IOException) {
            toastMessageSendFailed()
            AppLog.d(this, throwable.toString())
        }
    }

    private fun updateInput(newInput: String) {
    }

    private fun toastMessageSendFailed() {
        ToastUtils.showToast(AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_toast_message_send_failed))
    }

    private fun toastSendTooFrequently() {
        ToastUtils.showToast(AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_toast_message_send_too_frequently))
    }

    override fun recyclerViewShouldFromEnd() {}

}

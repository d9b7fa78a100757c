/*
 * Lets the user edit their display name. The field starts with the current name, and the confirm
 * button is enabled only while the text is non-blank and differs from that name. Submitting runs a
 * local sensitive-word check first. It then sends the profile update in a coroutine behind a
 * loading dialog. Failures become toasts chosen by exception type and HTTP status.
 */
package com.bramenia.android.metis.ca.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metis.ca.databinding.ActivityChangeNicknameBinding
import com.bramenia.android.metis.data.common.exception.ExplicitMsgException
import com.bramenia.android.metis.login.api.AccountApis
import java.net.HttpURLConnection
import retrofit2.HttpException
import unnamed.AccountManager
import unnamed.ActivityLifecycleTracker
import unnamed.AppContainer
import unnamed.SensitiveWordFilter
import unnamed.StringRes2
import unnamed.ToastUtils
import unnamed.dismissLoadingDialog
import unnamed.launchSafely
import unnamed.showLoadingDialog

class NickNameActivity : BaseActivity() {

    private val binding: ActivityChangeNicknameBinding by lazy {
        ActivityChangeNicknameBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Read once when the activity is created. The TextWatcher compares against this snapshot,
     * while submitNickname re-reads the stored display name.
     */
    private var nickname: String = AccountManager.getDisplayName()

    override fun initContentView() {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    private fun setupViews() {
        binding.tvTitle.text = if (AppContainer.isTeacher()) "请填写老师姓名" else "请填写学生姓名"
        binding.editText.inputView.hint =
            if (AppContainer.isTeacher()) "请输入老师姓名" else "请输入学生姓名"
        val editText = binding.editText.inputView
        editText.setText(nickname)
        // Clamps the cursor to the text the field actually holds. If the field ends up with 8
        // characters but nickname has 10, the cursor goes to 8 instead of an out-of-range index,
        // which setSelection would reject.
        editText.setSelection(nickname.length.coerceAtMost(editText.length()))
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // For a stored name "Li", typing "Li " enables the button because it differs and
                // is not blank; "   " or "Li" disables it.
                binding.btnConfirm.isEnabled = !s.isBlank()
                        && s.toString() != nickname
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int, before: Int, count: Int,
            ) {
            }
        })
        binding.btnConfirm.setOnClickListener {
            submitNickname()
        }
        // Starts disabled because the field still equals nickname. setText ran before the watcher
        // was added, so the watcher never evaluated the initial text.
        binding.btnConfirm.isEnabled = false
    }

    private fun submitNickname() {
        val newNickname = binding.editText.inputView.text.toString()
        // An unchanged name closes the screen without sending any request.
        if (newNickname == AccountManager.getDisplayName()) {
            finish()
            return
        }
        //敏感词检查
        if (SensitiveWordFilter.getInstance(fragmentActivity.application).containsSensitiveWord(newNickname)) {
            // Rejected locally with the same message the server's 403 maps to, and no request is
            // made.
            ToastUtils.showToastRes(fragmentActivity, StringRes2.tip_nick_forbidden)
            return
        }
        launchSafely(
            false,
            onError = { _, throwable, _ ->
                val message = throwable.message
                if (throwable is ExplicitMsgException && !message.isNullOrBlank()) {
                    // A blank ExplicitMsgException message falls through to the HttpException
                    // check and ends as the generic failure toast.
                    ToastUtils.showToast(fragmentActivity, message)
                } else if (throwable is HttpException) {
                    // 401 shows the not-logged-in tip, 403 the forbidden tip, and any other status
                    // the generic failure tip.
                    when (throwable.code()) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            ToastUtils.showToastRes(fragmentActivity, StringRes2.tip_nick_not_login)
                        }

                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            ToastUtils.showToastRes(fragmentActivity, StringRes2.tip_nick_forbidden)
                        }

                        else -> {
                            ToastUtils.showToastRes(fragmentActivity, StringRes2.tip_nick_failure)
                        }
                    }
                } else {
                    ToastUtils.showToastRes(fragmentActivity, StringRes2.tip_nick_failure)
                }
            },
            onFinish = {
                dismissLoadingDialog()
            }
        ) {
            // The dialog is dismissed by onFinish whether the update succeeds or throws, and
            // finish only runs after a successful update.
            showLoadingDialog("正在保存")
            AccountApis.updateProfile(nickName = newNickname)
            finish()
        }
    }
}

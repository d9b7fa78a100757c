/*
 * Lets a user join a live class with a six-character share code, which may be prefilled from the
 * launching intent. Submit stays disabled until the code view reports a submitted code. Pressing
 * it calls LiveApis.joinLiveClass with that code and a join role chosen by
 * AppContainer.isTeacher(), with a loading dialog shown meanwhile. A returned class opens its live
 * room, unless the current account is that class's teacher. With no returned class, only the
 * server message, if any, is shown.
 */
package com.bramenia.android.metis.ca.live.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.ca.databinding.ActivityJoinLiveClassBinding
import com.bramenia.android.metis.ca.home.live.CreateLiveClassRequest
import com.bramenia.android.metis.ca.home.live.LiveApis
import com.bramenia.android.metis.ca.home.live.AddStudentByShareCodeRequest
import com.bramenia.android.metis.ui.VerifyCodeInputLayout
import unnamed.AccountManager
import unnamed.ActivityLifecycleTracker
import unnamed.AppContainer
import unnamed.KeyboardUtils
import unnamed.ActivityRouter
import unnamed.AppToastUtils
import unnamed.dismissLoadingDialog
import unnamed.launchSafely
import unnamed.showLoadingDialog
import java.util.regex.Pattern

class JoinLiveClassActivity : ViewBindBaseActivity<ActivityJoinLiveClassBinding>() {

    private fun initViews() {
        viewBind.codeView.onCodeChangedCallback = object : VerifyCodeInputLayout.OnCodeChangedCallback{
            override fun onCodeChanged(code: String, submited: Boolean) {
                viewBind.submit.isEnabled = submited
            }
        }
        // The submit button starts disabled, so only the code callback can enable it.
        viewBind.submit.isEnabled = false
        viewBind.submit.setOnClickListener(::onSubmitClicked)

        // This waits for the code view's layout so that setCode and the keyboard find the input
        // ready.
        viewBind.codeView.onLayoutFinish = {
            intent.getStringExtra("LIVE_SHARE_CODE")?.uppercase()?.let { liveShareCode ->
                if (liveShareCode.length == 6 && Pattern.matches("^([0-9A-Z])+$", liveShareCode)) {
                    // For example, an extra "ab12cd" is uppercased to "AB12CD", passes the length
                    // and character check, and is filled in. An extra of five characters or with
                    // punctuation is ignored.
                    viewBind.codeView.setCode(liveShareCode)
                }
            }
            viewBind.codeView.post {
                // The keyboard is shown in a posted runnable so the input view is attached and
                // focusable first.
                KeyboardUtils.showKeyboard(this, viewBind.codeView.inputView)
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        launchSafely(onFinish = { dismissLoadingDialog() }) {
            showLoadingDialog()
            val result = LiveApis.joinLiveClass(
                viewBind.codeView.code,
                AddStudentByShareCodeRequest(
                    if (AppContainer.isTeacher()) CreateLiveClassRequest.StudentRelations.LiveClassJoinRole.JOIN_LIVE_CLASS_TEACHER_ROLE else CreateLiveClassRequest.StudentRelations.LiveClassJoinRole.JOIN_LIVE_CLASS_STUDENT_ROLE,
                ),
            )
            result.result?.let {
                // A teacher who owns this class is not sent into the room from the phone; they get
                // a toast pointing to the computer client instead.
                if (it.teacherId == AccountManager.getCurrentAccountId()) {
                    // The app name with 学生 replaced by 老师 names the teacher product in that toast.
                    val suffix = AppContainer.appName.replace("学生", "老师")
                    AppToastUtils.showToast("请在电脑端使用${suffix}授课")
                } else {
                    ActivityRouter.openLiveRoom(this@JoinLiveClassActivity, it.liveRoomId)
                }
            } ?: run {
                result.message?.let { AppToastUtils.showToast(it) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 2000 closes this join screen too.
        if (requestCode == 2000) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}

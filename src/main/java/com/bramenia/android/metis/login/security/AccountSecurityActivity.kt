package com.bramenia.android.metis.login.security

import java.util.concurrent.CancellationException
import unnamed.ApiException
import unnamed.PasswordValidator
import unnamed.SecurityCheckRequest
import unnamed.SecurityQuestion

private suspend fun AccountSecurityActivity.checkAnswer(question: SecurityQuestion) {
    // Taken before the network call, so the 600_000 ms expiry counts from the request start and is
    // never later than the server's window.
    val now = System.currentTimeMillis()
    val ticket = getTicket() ?: throw ApiException()
    val checkInfo = SecurityApis.checkSecurityQuestion(
        SecurityCheckRequest(
            ticket.metisStudentNumber,
            ticket.campusCode,
            ticket.tenantId,
            question.id,
            getSelectedAnswers().toList(),
        )
    )
    ensureSession()
    if (!checkInfo.passed) {
        showError("密保答案错误，请重新选择")
        return
    }
    val verifyCode = checkInfo.verifyCode
    // Reject a pass without a usable code, a missing or non-positive tenant, or a tenant different
    // from the one the ticket already held; a null ticket tenant accepts whatever the server
    // returns.
    if (verifyCode.isNullOrBlank() || (checkInfo.tenantId ?: 0L) <= 0L || ticket.tenantId != null && ticket.tenantId != checkInfo.tenantId) {
        throw ApiException()
    }
    setTicketCode(checkInfo.verifyCode)
    // 10 分钟后过期
    setTicketExpiresAt(now + 600_000)
    // The ticket is replaced with the server's tenant, so later steps use the confirmed value even
    // if the ticket had none.
    setTicket(ticket.copy(tenantId = checkInfo.tenantId))
    // 验证通过, 进入下一步
    showPasswordStep()
}

private suspend inline fun AccountSecurityActivity.runAction(
    block: suspend () -> Unit,
    handleErrors: Boolean = true,
    confirmResult: Boolean = true
) {
    try {
        block()
        ensureSession()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        getLoadingOf().setShowing(false)
        if (!isUiActive() || isFinished()) {
            return
        }
        (e as? ApiException ?: ApiException(
            message = "网络异常，请稍后重试"
        )).also { e ->
            val countdownView = getCountdownView()
            // Branch order matters: a countdown view takes every error first, and the
            // code-specific cases must stay above the generic confirmResult fallback.
            when {
                countdownView != null -> {
                    // 有倒计时则在倒计时处展示提示
                    countdownView.text = e.message
                }
                handleErrors && e.code == "40008" && PasswordValidator.isBizError(e) -> {
                    showFailure("请联系星桥管理员重置密码", true)
                }
                handleErrors && e.code == "40009" && PasswordValidator.isBizError(e) -> {
                    showError(e.message ?: "密保答案错误，请重新选择")
                }
                // Unlike 40008 and 40009, this case ignores handleErrors and always applies.
                e.code == "40015" && PasswordValidator.isBizError(e) -> {
                    showError(e.message ?: "新密码不能与旧密码相同")
                }
                isFlowChange() -> {
                    showError(e.message ?: "网络异常，请稍后重试")
                }
                mode == AccountSecurityActivity.Mode.INITIAL_STUDENT && e.code in listOf(
                    "40005",
                    "40018",
                    "40016",
                ) -> {
                    showFailure(e.message ?: "验证信息已失效，请重新登录")
                }
                // 无法确认操作结果时引导重新登录或验证
                confirmResult -> {
                    // In the other modes an error not recognised as known counts as unconfirmed
                    // and leads to the failure path instead of a retryable error.
                    val unconfirmed = if (mode == AccountSecurityActivity.Mode.INITIAL_STUDENT) {
                        !PasswordValidator.isOtherError(e)
                    } else !PasswordValidator.isKnownError(e, isStudentModeOf())
                    if (unconfirmed) {
                        showFailure(e.message ?: "操作结果未确认，请重新登录或验证后再试")
                    } else {
                        showError(e.message ?: "网络异常，请稍后重试")
                    }
                }
                else -> showError(e.message ?: "网络异常，请稍后重试")
            }
        }
    } finally {
        // Runs on success, failure, the early return and cancellation, so loading and submit flags
        // are always reset.
        finishAction()
    }
}

private fun AccountSecurityActivity.finishAction() {
    getLoadingOf().setShowing(false)
    setSubmitting(false)
    setWriting(false)
    // The flags are cleared even when finished, but the form and next action are left alone.
    if (isFinished()) {
        return
    }
    // 恢复表单操作
    screen.setFormEnabled(true)
    // 恢复下一次可操作状态
    getNextAction().invoke()
}

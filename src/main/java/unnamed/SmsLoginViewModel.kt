/*
 * Drives a phone-based login screen. It holds the entered phone, a numeric step and an
 * SmsSendState, and passes login requests and UI signals out through shared flows that are
 * collected elsewhere. sendCode checks each request with PhoneCodeLimiter, sends the encrypted
 * phone in a cold flow launched in viewModelScope, and on success starts the limiter cooldown and
 * a 60-second CountDownTimer. Each refresh rebuilds smsState from the limiter, so the timer only
 * triggers refreshes and never computes the remaining seconds itself.
 */
package unnamed

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.login.api.LoginApis
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.HttpURLConnection
import kotlin.Unit

class SmsLoginViewModel : ViewModel() {
    /**
     * At most one timer is kept: startCountdown cancels the previous one and onCleared cancels the
     * last.
     */
    private var countdownTimer: CountDownTimer? = null

    // 步骤状态
    val step = MutableStateFlow(0)

    // UI事件流
    val sendCodeEvents = MutableSharedFlow<Unit>()
    val actions = MutableSharedFlow<LoginAction>()
    val toastEvents = MutableSharedFlow<Unit>()

    //短信发送状态流
    val smsState = MutableStateFlow(
        SmsSendState(
            sending = false,
            remainingSeconds = 0
        )
    )

    // 手机号限流器
    private val throttle = PhoneCodeLimiter(SystemClock::elapsedRealtime)

    //手机号
    private var phone = ""

    //带位数分割的手机号
    val formattedPhone: String
        get() = phone.formatPhone().trim().toString()

    /**
     * 账号密码登录
     */
    fun loginWithPassword(password: String) {
        viewModelScope.launch {
            actions.emit(LoginAction.PasswordLogin(phone, password))
        }
    }

    /** 验证码登录 */
    fun loginWithCode(code: String) {
        viewModelScope.launch {
            actions.emit(LoginAction.CodeLogin(phone, code))
        }
    }

    /**
     * 检查手机号
     */
    fun checkPhone(phone: String = this.phone): Boolean =
        throttle.canSend(phone)

    /**
     * 发送验证码
     */
    fun sendCode(
        onToast: (Int) -> Unit,
        isShowProgress: (Boolean) -> Unit,
        onSuccess: (() -> Unit)? = null
    ) {
        // The phone is captured here so the request and the later staleness check both use the
        // value from when sending began, even if updatePhone runs meanwhile.
        val phone = this.phone

        // 检查是否有权限发送验证码
        if (!throttle.trySend(phone)) return

        //在发送前记录当前状态 (如当前的页面步数)
        val stepBefore = this.step.value

        // 更新UI状态
        updateSmsState()

        //发送短信流
        flow {
            // 发送验证码
            LoginApis.sendVerifySms(RsaEncryptor.encrypt(phone))
            // The single emission happens only after the request returns, so onEach acts as the
            // success handler; a thrown request skips it and reaches the error handler.
            emit(Unit)
        }.onStart { //开始发送短信
            //展示加载动画
            isShowProgress(true)
        }.onEach { //发送成功
            FrogLoggerProvider.createLogger().withValues("/event/basicCommon/SendVerificationCode") //埋点
            // The cooldown starts before startCountdown so that the countdown's first refresh
            // already reads the new remaining time.
            onToast(R.string.tip_fetch_verify_success)
            //开始冷却计时
            throttle.startCooldown()
            //开始倒计时
            startCountdown()
            //如果发送短信时和发送结束时的phone/step相同,认为是正常发送状态
            if (this@SmsLoginViewModel.phone == phone && step.value == stepBefore) {
                //发送成功回调
                onSuccess?.invoke()
            }
        }.catchError(logError = false) {
            //处理请求错误
            val stringRes = when ((it as? HttpException)?.code()) {
                // Only HttpException codes are matched; any other failure gives null and the
                // generic failure tip. For example, 400 shows the bad-number tip and 500 falls to
                // else.
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    R.string.tip_bad_phone_number
                }

                HttpURLConnection.HTTP_FORBIDDEN -> {
                    R.string.tip_fetch_verify_code_too_many_times
                }

                null -> {
                    R.string.tip_fetch_verify_code_failed
                }

                else -> {
                    R.string.tip_fetch_verify_code_too_many_times
                }
            }
            onToast(stringRes)
        }.onCompletion { //发送结束
            //结束本次请求
            throttle.clearLock()
            // This runs after both success and failure, so the lock is released and the spinner
            // hidden in either case.
            updateSmsState()
            isShowProgress(false)
        }.launchIn(viewModelScope)
    }


    /**
     * 格式化手机号, 增加空格
     */
    fun String.formatPhone(): String {
        // Example: "138-1234-5678" keeps the digits 13812345678, and spaces inserted before
        // indices 3 and 7 give "138 1234 5678".
        val digits = replace("\\D".toRegex(), "")
        val formatted = StringBuilder()

        for (i in digits.indices) {
            when (i) {
                3, 7 -> formatted.append(" ")
            }
            formatted.append(digits[i])
        }

        return formatted.toString()
    }

    /**
     * 设置手机号
     */
    fun updatePhone(phone: String) {
        this.phone = phone
    }

    /**
     * 倒计时开始
     */
    private fun startCountdown() {
        countdownTimer?.cancel()
        updateSmsState()
        // Sixty seconds with a tick every second; each tick only republishes the limiter's
        // remaining time.
        countdownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateSmsState()
            }

            override fun onFinish() {
                updateSmsState()
            }
        }.start()
    }

    /**
     * 步骤改变
     */
    fun setStepInput(): Unit = setStep(0)

    fun setStepPhone(): Unit = setStep(1)

    fun setStepCodeSent(): Unit = setStep(2)

    fun setStepSending(): Unit = setStep(3)

    /**
     * Returns Unit so the named step setters above can be expression bodies typed Unit.
     */
    fun setStep(step: Int) = Unit.apply {
        this@SmsLoginViewModel.step.value = step
    }

    /**
     * 更新 smsState
     */
    private fun updateSmsState() = Unit.apply {
        // sending mirrors the limiter lock, which sendCode clears in onCompletion.
        smsState.value = SmsSendState(
            sending = throttle.isLocked,
            remainingSeconds = throttle.remainingSeconds()
        )
    }


    fun emitSendCode() {
        viewModelScope.launch {
            sendCodeEvents.emit(Unit)
        }
    }

    fun emitCodeSent() {
        viewModelScope.launch {
            toastEvents.emit(Unit)
        }
    }

    /**
     * Stops the timer so its callbacks do not keep writing smsState after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        countdownTimer?.cancel()
        super.onCleared()
    }

    data class SmsSendState(
        val sending: Boolean,
        val remainingSeconds: Int
    )

    /**
     * For PasswordLogin, the code field carries the password.
     */
    sealed class LoginAction(
        val phone: String,
        val code: String
    ) {
        class PasswordLogin(phone: String, code: String) : LoginAction(phone, code)
        class CodeLogin(phone: String, code: String) : LoginAction(phone, code)
    }

    companion object
}

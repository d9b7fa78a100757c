/*
 * Screen that collects a phone number and an SMS code, sends the code request, then trades phone
 * plus code for a reset-password ticket that is saved in the activity-scoped view model before
 * moving to the next step. setupViews attaches one text watcher and one focus delegate to both
 * input cells, and the shared focusedView field decides whether typing may re-enable the fetch
 * button. The countdown after a sent SMS runs either on the shared CountdownManager or on a local
 * CaptchaCountdownTimer held in countDownTimer. cancelCountdown stops both when the view is
 * destroyed.
 */
package unnamed

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.flavormanager.databinding.MetisFlavormanagerVerifyPhoneBinding
import com.bramenia.android.metis.login.api.AccountApis
import com.bramenia.android.metis.login.api.LoginApis
import com.bramenia.android.metis.login.view.CountdownManager
import com.bramenia.android.metis.login.view.FetchCaptchaView
import com.bramenia.android.metis.ui.RichInputCell
import kotlin.Unit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import retrofit2.HttpException
import kotlin.math.ceil

class VerifyPhoneFragment : BaseViewBindingFragment<MetisFlavormanagerVerifyPhoneBinding>() {

    /**
     * Last cell that gained focus; the delegate never clears it on focus loss, so it keeps the
     * most recent one.
     */
    private var focusedView: View? = null
    /**
     * Non-null while a local countdown runs; startCaptchaCountdown refuses a second local timer
     * until CaptchaCountdownTimer.onFinish resets this to null.
     */
    private var countDownTimer: CountDownTimer? = null

    private val viewModel: PasswordSettingViewModel by activityViewModel()

    private fun setupViews() {
        viewBinding.backBtn.setOnSingleClickListener(::onBackClicked)
        viewBinding.phoneCell.isPhoneMode = true
        // For signed-in accounts the field shows getPhone(true) and is locked, while requests use
        // getPhone(false) through getPhoneNumber.
        if (AccountManager.hasAccountInfo()) {
            viewBinding.phoneCell.inputView.setText(AccountManager.getPhone(true))
            viewBinding.phoneCell.inputView.isEnabled = false
        } else {
            requireActivity().intent.getStringExtra("PHONE_NUM")?.let {
                viewBinding.phoneCell.inputView.setText(it)
            }
        }
        // Exactly 11 characters enables fetching; isInputValid reuses this same check.
        viewBinding.fetchCaptchaBtn.enableDelegate = {
            getPhoneNumber().length == 11
        }
        viewBinding.fetchCaptchaBtn.setOnSingleClickListener(::onFetchCaptchaClicked)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                // While the shared countdown runs the button state is left alone, so typing cannot
                // re-enable it mid-countdown.
                if (focusedView == viewBinding.phoneCell.inputView && !CountdownManager.getInstance().isRunning) {
                    viewBinding.fetchCaptchaBtn.isEnabled = viewBinding.fetchCaptchaBtn.enableDelegate?.invoke() ?: false
                }
                viewBinding.confirm.isEnabled = isInputValid()
            }
        }
        viewBinding.phoneCell.inputView.addTextChangedListener(watcher)
        viewBinding.vericodeCell.inputView.addTextChangedListener(watcher)
        val delegate = RichInputCell.RichInputCellDelegate { v, hasFocus ->
            if (hasFocus) {
                focusedView = v
                isInputValid()
            }
        }
        viewBinding.phoneCell.setDelegate(delegate)
        viewBinding.vericodeCell.setDelegate(delegate)

        viewBinding.confirm.setOnSingleClickListener(::onConfirmClicked)
    }

    private fun onBackClicked(view: View) {
        requireActivity().finish()
    }

    private fun onFetchCaptchaClicked(view: View) {
        startCaptchaCountdown(viewBinding.fetchCaptchaBtn, getPhoneNumber(), false)
        // The 100 ms delay lets the click finish before the code field takes the keyboard.
        viewBinding.vericodeCell.inputView.postDelayed({
            showKeyboard()
        }, 100)
    }

    private fun showKeyboard() {
        KeyboardUtils.showKeyboard(requireContext(), viewBinding.vericodeCell.inputView)
    }

    fun startCaptchaCountdown(captchaView: FetchCaptchaView, phone: String, useLocalTimer: Boolean = false) {
        // A repeat request for the same phone is ignored while the shared countdown runs; a
        // different phone number passes this guard.
        if (!useLocalTimer
            && phone == CountdownManager.getInstance().phoneNumber
            && CountdownManager.getInstance().isRunning
        ) {
            return
        }
        if (useLocalTimer && countDownTimer != null) {
            return
        }
        // Order is loading dialog, SMS request with the encrypted phone, then success toast, a 500
        // ms pause and the countdown start; a failed request never starts a countdown, and
        // onCompletion dismisses the dialog in both cases.
        flow {
            LoginApis.sendVerifySms(RsaEncryptor.encrypt(phone))
            emit(Unit)
        }.onStart {
            showLoadingDialog(requireActivity())
        }.onEach {
            EventTracker.track("/event/basicCommon/SendVerificationCode")
            requireActivity().showToast(StringRes2.tip_fetch_verify_success)
            delay(500)
            if (useLocalTimer) {
                val timer = CaptchaCountdownTimer(captchaView, this@VerifyPhoneFragment)
                timer.start()
                countDownTimer = timer
            } else {
                CountdownManager.getInstance().setPhoneNumber(phone)
                CountdownManager.getInstance().bindCallback(captchaView)
                CountdownManager.getInstance().start()
            }
        }.catchError(false) { cause ->
            val errorToastResId = (cause as? HttpException)?.let { e ->
                when (e.code()) {
                    400 -> StringRes2.tip_bad_phone_number
                    403 -> StringRes2.tip_fetch_verify_code_too_many_times
                    else -> StringRes2.tip_fetch_verify_code_too_many_times
                }
            } ?: StringRes2.tip_fetch_verify_code_failed
            requireActivity().showToast(errorToastResId)
        }.onCompletion {
            dismissLoadingDialog(requireActivity())
        }.launchIn(lifecycleScope)
    }

    private fun onConfirmClicked(view: View) {
        val phone = getPhoneNumber()
        val verification = viewBinding.vericodeCell.inputText
        showLoadingDialog(requireActivity())
        // The ticket is saved before nextStep so the following step can read it; the loading
        // dialog is dismissed through onFinish.
        launchSafely(onFinish = { dismissLoadingDialog(requireActivity()) }) {
            val ticket = AccountApis.getResetPasswordTicket(phone, verification)
            viewModel.saveTicket(phone, ticket)
            viewModel.nextStep()
        }
    }

    /**
     * Needs an 11-character phone from getPhoneNumber and a null result from VerifyCodeValidator
     * for the typed code.
     */
    fun isInputValid(): Boolean {
        return (viewBinding.fetchCaptchaBtn.enableDelegate?.invoke() ?: false) &&
            VerifyCodeValidator.validate(requireContext(), viewBinding.vericodeCell.inputText) == null
    }

    private fun getPhoneNumber(): String {
        if (AccountManager.hasAccountInfo()) {
            return AccountManager.getPhone(false)
        }
        return viewBinding.phoneCell.inputText
    }

    //region lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission clears the code field; collection is tied to the view lifecycle, so it
        // stops with the view.
        viewModel.resetVerifyCodeFlow().onEach {
            viewBinding.vericodeCell.clearInput()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // After 100 ms the keyboard goes to the code field when the phone already has 11
        // characters, otherwise to the phone field.
        lifecycleScope.launch {
            delay(100)
            KeyboardUtils.showKeyboard(requireContext(), if (viewBinding.phoneCell.inputText?.length == 11) viewBinding.vericodeCell.inputView else viewBinding.phoneCell.inputView)
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(requireContext(), viewBinding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both the shared and the local countdown are cancelled, since either may be running.
        cancelCountdown()
    }

    fun cancelCountdown() {
        CountdownManager.getInstance().cancel()
        countDownTimer?.cancel()
    }
    //endregion

    internal class CaptchaCountdownTimer(
        private val captchaView: FetchCaptchaView,
        private val owner: VerifyPhoneFragment,
    ) : CountDownTimer(60 * 1_000L, 100L) {

        override fun onFinish() {
            // -1 marks the end of the countdown for the view; clearing the owner's field lets a
            // new local request start.
            captchaView.onTick(-1)
            owner.countDownTimer = null
        }

        override fun onTick(millisUntilFinished: Long) {
            // Rounds up, so 59,950 ms shows 60 and 100 ms shows 1.
            val seconds = ceil(millisUntilFinished / 1_000.0f).toInt()
            captchaView.onTick(seconds)
        }
    }

}

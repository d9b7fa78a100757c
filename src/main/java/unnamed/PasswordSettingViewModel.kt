/*
 * Carries the phone number and reset ticket from the verification page to the password page, and
 * sends one-shot signals through three shared flows. nextStep and goBack each emit their clearing
 * signal before the page index, so the page being entered is told to clear before the pager moves
 * to it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

/**
 * Shared by PasswordSettingActivity and its two pages: the phone verification page saves the
 * phone number and reset ticket here and moves on; the new password page reads them and can go
 * back.
 */
@KoinViewModel
class PasswordSettingViewModel : ViewModel() {

    var phone: String? = null
        private set

    var ticketResponse: TicketResponse? = null
        private set

    /**
     * No replay and one buffer slot: a signal emitted while nothing collects is lost, and a
     * collector that starts later never sees it.
     */
    private val pageFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private val resetVerifyCode = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val clearPasswordEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Page indexes for the activity's pager: 0 verify phone, 1 new password. */
    fun pageSelectFlow(): Flow<Int> = pageFlow.asSharedFlow()

    /** Emits when the verification page must clear its code field. */
    fun resetVerifyCodeFlow(): Flow<Unit> = resetVerifyCode.asSharedFlow()

    /** Emits when the password page must clear both password fields. */
    val events: Flow<Unit> = clearPasswordEvents.asSharedFlow()

    fun saveTicket(phone: String, ticket: TicketResponse) {
        this.phone = phone
        this.ticketResponse = ticket
    }

    fun nextStep() {
        viewModelScope.launch {
            clearPasswordEvents.emit(Unit)
            pageFlow.emit(1)
        }
    }

    /** Back from the password page: the ticket is dropped and a new code must be entered. */
    fun goBack() {
        // Cleared at once, before the coroutine runs; phone stays set until the next saveTicket.
        ticketResponse = null
        viewModelScope.launch {
            resetVerifyCode.emit(Unit)
            pageFlow.emit(0)
        }
    }
}

/*
 * Supplies a select clause that is chosen once timeMillis has elapsed. createClause wraps register
 * as the clause's registration function. register either selects at once or schedules a
 * TimeoutTask on the context's Delay, and that task calls trySelect when the time is up.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.selects.RegistrationFunction
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause0Impl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

internal class SelectTimeout(
    private val timeMillis: Long
) {
    @Suppress("UNCHECKED_CAST")
    internal fun createClause(): SelectClause0 =
        SelectClause0Impl(this, SelectTimeout::register as RegistrationFunction)

    private fun register(select: SelectInstance<*>, param: Any?) {
        // Zero or negative timeouts select during registration and schedule nothing.
        if (timeMillis <= 0L) {
            select.selectInRegistrationPhase(Unit)
            return
        }

        val timeoutTask = TimeoutTask(select, this)
        select as SelectImplementation<*>
        val context = select.context
        // Disposing the scheduled handle when the select completes stops the timer if another
        // clause wins first.
        select.disposeOnCompletion(
            DelayHelper.getDelay(context)
                .invokeOnTimeout(timeMillis, timeoutTask, context)
        )
    }

    // Selects this clause once the timeout has elapsed
    private class TimeoutTask(
        private val select: SelectInstance<*>,
        private val timeout: SelectTimeout
    ) : Runnable {
        override fun run() {
            select.trySelect(timeout, Unit)
        }
    }
}

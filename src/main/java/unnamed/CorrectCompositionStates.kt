/*
 * Status helpers on CorrectComposition and Flow, plus two factory functions for the feature's
 * logging. isDone and isEndStatus overlap but differ: DISPLAYABLE is done but not an end, and FAIL
 * is an end but not done. So polling may continue after a result is shown, and it may stop without
 * one.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.CorrectComposition
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Correction result states used while polling a correction: a result is shown once it is
 * displayable or done, and polling stops at an end status (done or failed).
 */

/** The result can be shown: partially (DISPLAYABLE) or fully (DONE). */
val CorrectComposition.isDone: Boolean
    get() = status == CorrectionStatus.DISPLAYABLE || status == CorrectionStatus.DONE

/** No further change is expected from the server: the correction is done or has failed. */
fun CorrectComposition.isEndStatus(): Boolean =
    status == CorrectionStatus.DONE || status == CorrectionStatus.FAIL

/** The correction is mapped to at least one revised (订正) arrangement. */
fun CorrectComposition.hasRevised(): Boolean = !arrangeMappings.isNullOrEmpty()

/** A logger for events of this feature. */
fun createLogger(): EventLogger = LoggerHolder.createLogger()

/**
 * Like [catch], but a coroutine cancellation is rethrown instead of being handed to [action], so
 * cancelling the collecting job is never reported as an error.
 */
fun <T> Flow<T>.safeCatch(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    catch { e ->
        if (e is CancellationException) throw e
        // Reached only for non-cancellation errors from upstream; catch never sees exceptions
        // thrown downstream of it, in collect.
        action(e)
    }

/** A query builder for the click/expose events of this feature. */
fun createQueryBuilder(): QueryBuilder = FrogLoggerProvider.createLogger()

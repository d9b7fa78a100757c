package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

/** A flow that runs [block] when collected and emits its result. */
fun <T> createFlow(block: suspend () -> T): Flow<T> = flow { emit(block()) }

/** Runs [onFinish] once the flow ends, whether it completed, failed or was cancelled. */
fun <T> Flow<T>.withLoading(onFinish: suspend () -> Unit): Flow<T> = onCompletion { onFinish() }

/** The flow's first value; null when it fails or emits nothing. */
suspend fun <T> Flow<T>.awaitResult(): T? = catch { AppLog.error("awaitResult", it) }.firstOrNull()

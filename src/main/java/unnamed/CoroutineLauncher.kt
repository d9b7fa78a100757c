/*
 * Runs a suspend block in the given scope, with optional start, finish and error callbacks set
 * through chained setters. On normal completion the order is onStart, then the block, then
 * onFinish(true). On failure, the inner ExceptionHandler, wrapped in a NetworkExceptionHandler,
 * calls onException and then onFinish(false).
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.Unit
import kotlinx.coroutines.Job

class CoroutineLauncher(val scope: HasCoroutineContext) {
  private var onStart: (() -> Unit)? = null
  private var onFinish: ((Boolean) -> Unit)? = null
  private var onException: TriFunction<CoroutineContext, Throwable, CoroutineTarget, Unit>? = null
  private var allowToast = true

  /**
   * allowToast is read when launch is called, but the callbacks are read when the coroutine runs,
   * so setters called after launch can still change them.
   */
  fun launch(suspendCall: suspend (HasCoroutineContext) -> Unit): Job {
    return CoroutineBuilders.launch(scope, NetworkExceptionHandler(
        allowToast, ExceptionHandler())) {
      onStart?.invoke()
      suspendCall(scope)
      onFinish?.invoke(true)
    }
  }

  fun setOnException(
      onException: TriFunction<CoroutineContext, Throwable, CoroutineTarget, Unit>)
  : CoroutineLauncher {
    this.onException = onException
    return this
  }

  fun setOnFinish(onFinish: (Boolean) -> Unit): CoroutineLauncher {
    this.onFinish = onFinish
    return this
  }

  fun setOnStart(onStart: () -> Unit): CoroutineLauncher {
    this.onStart = onStart
    return this
  }

  fun setAllowToast(isAllowToast: Boolean): CoroutineLauncher {
    allowToast = isAllowToast
    return this
  }

  inner class ExceptionHandler : TriFunction<CoroutineContext, Throwable, CoroutineTarget, Unit> {
    override fun apply(
        context: CoroutineContext, e: Throwable, failReason: CoroutineTarget) {
      onException?.apply(context, e, failReason)
      onFinish?.invoke(false)
    }
  }
}

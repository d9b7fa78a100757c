package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 取消作用域的 [Job] 及其所有子项, 将指定的 [cause] 传播给各个子项.
 *
 * @throws IllegalStateException 如果作用域没有 [Job].
 */
public fun CoroutineScope.cancel(cause: CancellationException? = null) {
    // Throws IllegalStateException instead of doing nothing when the context has no Job.
    val job =
        coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $this")
    job.cancel(cause)
}

/**
 * 以当前协程的上下文创建一个 [ScopeCoroutine] 作用域, 并在其中以非调度方式调用挂起代码块 [block].
 */
public suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = ScopeCoroutine(uCont.context, uCont)
        // If this yields a value, that value is returned directly without suspending. If it yields
        // the suspension marker, uCont is resumed later.
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

/**
 * 创建绑定给定 [context] 的作用域. 如果上下文中没有 [Job], 会自动添加一个新的 [Job].
 */
public fun CoroutineScope(context: CoroutineContext): CoroutineScope =
    ContextScope(
        if (context[Job] != null) context else context + JobCancelUtils.createJob()
    )

/**
 * 创建一个作用域, 将新的 [SupervisorJob] 与 [Dispatchers.getDefaultContext] 组合在一起.
 */
public fun CreateMainScope(): CoroutineScope = ContextScope(SupervisorJob() + Dispatchers.getDefaultContext())

/**
 * 取消作用域及其所有子项, 取消异常由 [message] 和 [cause] 创建.
 */
public fun CoroutineScope.cancel(message: String, cause: Throwable? = null): Unit =
    cancel(createCancellationException(message, cause))

/**
 * 取消作用域上下文中的所有子作业.
 */
public fun CoroutineScope.cancelChildren(): Unit = JobCancelUtils.cancelAllChildren(coroutineContext)

/**
 * 返回作用域的 [Job] 是否活跃, 如果没有 [Job], 则始终返回 `true`.
 */
public fun CoroutineScope.isActive(): Boolean =
    coroutineContext[Job]?.isActive ?: true

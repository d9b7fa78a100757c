/*
 * A coroutine dispatcher that hands every dispatched block to a TaskScheduler. The scheduler is
 * built once at construction from the pool sizes, keep-alive time and name. Yields submit with
 * tail dispatch set, and callers with a Counter can submit through dispatchInternal.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

open class SchedulerDispatcher(
    val corePoolSize : Int,
    val maxPoolSize : Int,
    val idleWorkerKeepAliveNs : Long,
    val schedulerName : String
) : CoroutineDispatcher(){
    private var scheduler: TaskScheduler

    init {
        // createScheduler is open and runs from init, before any subclass properties are
        // initialized. An override should therefore read only the constructor values.
        scheduler = createScheduler()
    }

    override fun dispatch(
        context: CoroutineContext,
        block: Runnable
    ) {
        scheduler.submit(block)
    }

    override fun dispatchYield(
        context: CoroutineContext,
        block: Runnable
    ) {
        scheduler.submit(block, tailDispatch = true)
    }

    protected open fun createScheduler() : TaskScheduler{
        return TaskScheduler(
            corePoolSize,
            maxPoolSize,
            idleWorkerKeepAliveNs,
            schedulerName
        )
    }

    fun dispatchInternal(block: Runnable, context: Counter, tailDispatch: Boolean){
        scheduler.submit(block, context, tailDispatch)
    }

}

package com.bramenia.android.metis.ca.live.activity

import android.app.Activity
import kotlin.jvm.functions.Function2
import unnamed.CoroutineSupport
import unnamed.HasCoroutineContext
import unnamed.ToastUtils
import unnamed.iz5
import kotlin.coroutines.Continuation
import unnamed.pz6

/**
 * 班级更新成功：toast → setResult(OK) → finish。
 */
class UpdateSuccessContinuation(
    val activity: LiveCreateOrModifyActivity,
    completion: Continuation<Any?>?,
) : pz6(2, completion), Function2<HasCoroutineContext, Continuation<in Unit>, Any?> {
    /** 协程状态机标签 */
    var label: Int = 0

    /**
     * Label 0 is the only state, so the whole success path runs at once and never suspends.
     */
    override fun invokeSuspend(result: Any?): Any? {
        CoroutineSupport.coroutineSuspended()
        when (label) {
            0 -> {
                iz5.b(result)
                ToastUtils.show(activity, "更新成功", null, null, 0, 14, null)
                // The result is set before finish() so the calling screen receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return Unit
            }
        }
        // Any label other than 0 means this was resumed without going through invoke.
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UpdateSuccessContinuation(activity, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * A fresh instance is created on each invoke, so label always starts at 0.
     */
    override fun invoke(scope: HasCoroutineContext, completion: Continuation<in Unit>): Any? =
        (create(scope, completion) as UpdateSuccessContinuation).invokeSuspend(Unit)
}

/*
 * A container that creates one ApplyQuestionView on the first bind and sends both question and
 * result binds to it. It observes that view's submit data and passes each submission on to its own
 * onSubmitData. removeApplyView drops the view and its observer, so the next bind starts with a
 * new, empty view that can accept a question again.
 */
package com.vallenix.zebra.live.module.large.applyquestion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.JvmOverloads
import unnamed.ActivityUtils
import unnamed.ApplyQuestionData
import unnamed.DimenUtils
import androidx.lifecycle.Observer

/**
 * 申报问题视图
 */
class LargeLiveApplyQuestionView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attributeSet, style) {
    private var applyView: ApplyQuestionView? = null

    /**
     * This same instance is kept so that removeObserver can later detach it.
     */
    private val submitObserver = Observer<List<String>> { list ->
        mOnSubmitData.setValue(list)
    }

    private val mOnSubmitData = MutableLiveData<List<String>>()

    val onSubmitData: MutableLiveData<List<String>>
        get() = mOnSubmitData

    private fun addApplyView(view: View) {
        // Both -1 values mean MATCH_PARENT.
        val params = LayoutParams(-1, -1)
        params.rightMargin = DimenUtils.dpToPx(20, context)
        addView(view, params)
    }

    fun removeApplyView() {
        removeAllViews()
        unobserveSubmit(applyView)
        applyView = null
    }

    fun bindQuestion(data: ApplyQuestionData) {
        getOrCreateView().bindQuestion(data)
    }

    fun bindResult(data: ApplyQuestionData) {
        getOrCreateView().bindResult(data)
    }

    private fun getOrCreateView(): ApplyQuestionView {
        if (applyView == null) {
            ApplyQuestionView(context).also { applyQuestionView ->
                addApplyView(applyQuestionView)
                observeSubmit(applyQuestionView)
                applyView = applyQuestionView
            }
        }
        return applyView!!
    }

    private fun observeSubmit(qv: ApplyQuestionView) {
        // The observer is tied to the lifecycle owner taken from this view's context, so it also
        // stops when that owner is destroyed.
        qv.onSubmitData.observe(ActivityUtils.getLifecycleOwner(context), submitObserver)
    }

    private fun unobserveSubmit(qv: ApplyQuestionView?) {
        qv?.onSubmitData?.removeObserver(submitObserver)
    }
}

/*
 * Provides an abstract pull-to-refresh loading view that wraps a view built by the subclass and
 * tracks its state. During construction, the view returned by createLoadingView is added at full
 * width. setState stores the previous state, publishes the new one through LiveData and passes it
 * to onStateChanged, which calls one hook per state. All of those hooks are empty here.
 */
package com.bramenia.android.metis.list.ui.refresh

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData

abstract class LoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    var mContainer: View? = null
    var pullLabel: CharSequence = "下拉刷新"
    var releaseLabel: CharSequence = "松开刷新数据"
    var refreshingLabel: CharSequence = "正在加载"
    /**
     * The observable current state starts at NONE; setState keeps it and lastState in step.
     */
    var mCurState: MutableLiveData<ILoadingLayout.State> = MutableLiveData<ILoadingLayout.State>(ILoadingLayout.State.NONE)
    private var lastState: ILoadingLayout.State = ILoadingLayout.State.NONE

    init {
        // Runs during construction, before any subclass property initializers, so
        // createLoadingView can rely only on its arguments and on fields of this class.
        initLoadingView(context, attrs)
    }
    fun initLoadingView(context: Context, attrs: AttributeSet?) {
        mContainer = createLoadingView(context, attrs)
        if (mContainer == null) {
            throw NullPointerException("Loading view can not be null.")
        }

        // The loading view fills the width and takes its own height.
        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(mContainer, lp)
    }

    abstract fun createLoadingView(context: Context, attrs: AttributeSet?): View

    /**
     * Called when the UI needs to be updated to the loading state.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun onStateChanged(curState: ILoadingLayout.State, oldState: ILoadingLayout.State?) {
        // NONE calls no hook, so a change to NONE only updates the stored state.
        when (curState) {
            ILoadingLayout.State.RESET -> onReset()

            ILoadingLayout.State.RELEASE_TO_REFRESH -> onReleaseToRefresh()

            ILoadingLayout.State.PULL_TO_REFRESH -> onPullToRefresh()

            ILoadingLayout.State.REFRESHING -> onRefreshing()

            ILoadingLayout.State.NO_MORE_DATA -> onNoMoreData()

            ILoadingLayout.State.REFRESH_SUCCESS -> onRefreshSuccess()

            ILoadingLayout.State.NONE -> return
        }
    }

    /**
     * Set up the state with the new value
     */
    open fun setState(state: ILoadingLayout.State) {
        // Setting the current state again is ignored, so the hooks fire once per change;
        // MutableLiveData.value must be set on the main thread.
        if (mCurState.value != state) {
            lastState = mCurState.value!!
            mCurState.value = state
            onStateChanged(state, lastState)
        }
    }



    open fun onPullToRefresh() {

    }
    open fun onRefreshing() {

    }

    fun onNoMoreData() {

    }

    open fun onReleaseToRefresh() {

    }

    open fun onRefreshSuccess() {

    }

    open fun getState(): ILoadingLayout.State {
        return mCurState.value!!
    }

    open fun onPull(scale: Float) {

    }

    open fun onReset() {

    }

    open fun setLastUpdatedLabel(label: CharSequence?) {
    }

    open fun setLoadingDrawable(drawable: Drawable?) {
    }
    var loadingViewVisibility : Int = View.VISIBLE

    abstract val contentSize: Int

}

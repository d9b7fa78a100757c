/*
 * Hosts a content view of type T below a header view and lets the user drag that header into sight
 * with a vertical pull, turning the drag into a refresh request. The header sits first in a
 * vertical LinearLayout and is hidden by a negative top padding, so negative scrollY values reveal
 * it. Touch events go from onInterceptTouchEvent, which decides when a pull begins, to
 * onTouchEvent, which moves the view through pullHeader and settles it on release through
 * resetHeaderScroll. Animated moves run on SmoothScrollRunnable. The shared state field moves from
 * pull states to REFRESHING and back to RESET when onRefreshComplete is called.
 */
package com.bramenia.android.metis.list.ui.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class PullToRefreshBase<T : View> : LinearLayout {

    /**
     * Animates scrollY from scrollFromY to scrollToY by reposting itself about every 16 ms until
     * the target is reached or cancel() is called. Its first run only records the start time.
     */
    private inner class SmoothScrollRunnable(
        /** y起始位置 */
        private val scrollFromY: Int,
        /** y目标位置 */
        private val scrollToY: Int,
        /** 滚动时长 */
        private val duration: Long
    ) : Runnable {

        private val interpolator: Interpolator = DecelerateInterpolator()

        private var isRunning = true

        private var startTime = -1L

        private var currentScrollY = -1

        fun cancel() {
            isRunning = false
            removeCallbacks(this)
        }

        override fun run() {
            if (duration <= 0) {
                scrollToInternal(0, scrollToY)
                return
            }
            if (startTime == -1L) {
                startTime = System.currentTimeMillis()
            } else {
                // Elapsed time is expressed in thousandths of the duration and clamped to 0..1000.
                // Example: going from -100 to 0 over 150 ms, at 75 ms this gives 500, the
                // decelerate curve maps 0.5 to 0.75, deltaY is round(-100 * 0.75) = -75, and the
                // new scrollY is -100 - (-75) = -25.
                val normalizedTime =
                    1000L * (System.currentTimeMillis() - startTime) / duration
                val finalNormalizedTime = Math.max(Math.min(normalizedTime, 1000L), 0)

                val deltaY = Math.round((scrollFromY - scrollToY) * interpolator.getInterpolation(finalNormalizedTime / 1000F).toFloat())
                currentScrollY = scrollFromY - deltaY
                scrollToInternal(0, currentScrollY)
            }
            // At 1000 the curve returns 1, so currentScrollY ends exactly on scrollToY and the
            // reposting stops.
            if (isRunning && scrollToY != currentScrollY) {
                postDelayed(this, 16L)
            }
        }
    }

    /**
     * canRefresh is checked before each pull and again on release. onRefresh is called with this
     * view once a refresh starts.
     */
    interface OnPullDownListener<V : View> {
        /**
         * 判断是否可以刷新
         */
        fun canRefresh(): Boolean

        /**
         * 执行刷新事件
         */
        fun onRefresh(refreshView: PullToRefreshBase<V>?)
    }

    private var onPullDownListener: OnPullDownListener<T>? = null

    /**
     * 获取刷新布局
     */
    var mHeaderLayout: LoadingLayout? = null

    /**
     * 头高度
     */
    private var headerHeight = 0

    /**
     * 鉴定是否可以拉动
     */
    private var isPullToRefreshEnabled = true

    fun isPullRefreshEnabled(): Boolean = isPullToRefreshEnabled

    /**
     * Y of the last handled touch event, shared by the intercept and touch handlers to compute
     * move deltas.
     */
    private var lastMotionY = -1.0F

    /**
     * 是否拉动
     */
    private var isPulling = false

    /**
     * touch事件最小的滑动距离
     */
    private var touchSlop = 0

    /**
     * 刷新状态
     */
    var state: ILoadingLayout.State = ILoadingLayout.State.NONE
        private set

    /**
     * RefreshableView
     */
    lateinit var mRefreshableView: T

    private var smoothScrollRunnable: SmoothScrollRunnable? = null

    /**
     * 嵌入RefreshableView的Wrapper
     */
    var mRefreshableViewWrapper: FrameLayout? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * 刷新入口
     */
    fun refresh() {
        startRefreshing()
    }

    /**
     * 平滑滚动到刷新
     */
    fun scrollToRefreshing() {
        // 移动位置
        smoothScrollTo(-headerHeight)
        // 执行刷新
        startRefreshing()
    }

    /**
     * 滚动到位置
     */
    fun smoothScrollTo(scrollToY: Int, duration: Long = smoothScrollDuration, delay: Long = 0L) {
        // Any running animation is stopped first, so only one runnable drives scrollY at a time.
        // When the view already sits at the target, nothing is posted.
        smoothScrollRunnable?.cancel()
        val scrollYValue = scrollYValue
        val changed = scrollYValue != scrollToY
        if (changed) {
            smoothScrollRunnable = SmoothScrollRunnable(scrollYValue, scrollToY, duration)
        }
        if (changed) {
            if (delay > 0) {
                postDelayed(smoothScrollRunnable, delay)
            } else {
                post(smoothScrollRunnable)
            }
        }
    }

    /**
     * 开始刷新
     */
    fun startRefreshing() {
        // 获取刷新状态
        if (isRefreshing) {
            return
        }
        // 设置状态
        state = ILoadingLayout.State.REFRESHING
        // 状态变化
        notifyStateChanged(state, true)
        // 修改主体
        mHeaderLayout?.setState(state)
        // 执行刷新
        if (onPullDownListener == null) {
            return
        }
        // onRefresh runs 200 ms later in the lifecycle scope of the view tree owner. If no owner
        // is found, the state still changes but onRefresh is never called. The listener is read
        // again when the delay ends.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            delay(200L)
            onPullDownListener?.onRefresh(this@PullToRefreshBase)
        }
    }

    /**
     * The header is removed first if it is already a child, so calling this again does not throw.
     * Index 0 keeps it above the wrapper.
     */
    fun addHeaderLayout(context: Context?) {
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mHeaderLayout?.apply {
            val parentView = parent
            if (this@PullToRefreshBase == parentView) {
                this@PullToRefreshBase.removeView(this)
            }
            this@PullToRefreshBase.addView(this, 0, lp)
        }
    }

    open fun createHeaderLoadingLayout(context: Context, attrs: AttributeSet?): LoadingLayout? {
        return RotateLoadingLayout(context)
    }

    /**
     * context must not be null. The content view fills a FrameLayout that is added to this layout.
     */
    fun wrapRefreshableView(context: Context?, refreshableView: T) {
        val frameLayout = FrameLayout(context!!)
        this.mRefreshableViewWrapper = frameLayout
        frameLayout.addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The height of 10 is only a starting value. updateWrapperHeight sets the full height in
        // onSizeChanged.
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, 10)
        addView(mRefreshableViewWrapper, lp)
    }

    /**
     * Order matters here. The wrapper is added before the header, and the header then goes in at
     * index 0, above it. createRefreshableView must return a view, otherwise init throws.
     */
    private fun init(context: Context, set: AttributeSet?) {
        // 不支持横向
        orientation = LinearLayout.VERTICAL
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // 生成刷新体
        mHeaderLayout = this.createHeaderLoadingLayout(context, set)
        // 生成内部的刷新视图（RecyclerView、ListView、ScrollView等可刷新的view）
        this.mRefreshableView = this.createRefreshableView(context, set)
            ?: throw NullPointerException("Refreshable view can not be null.")
        // 包裹刷新内容
        val refreshableView = this.mRefreshableView
        this.wrapRefreshableView(context, refreshableView)
        // 添加刷新体
        addHeaderLayout(context)
        // 初始化padding
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // The header's measured height is only known after the first layout, so the hiding
            // padding is applied then, and the listener removes itself so this runs once.
            override fun onGlobalLayout() {
                updatePadding()
                viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
    }

    /**
     * Claims the gesture only after a pull is detected. Until then, events keep reaching the
     * content view.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isPullToRefreshEnabled) {
            return false
        }
        if (!isReadyForPull) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPulling = false
                return false
            }
            MotionEvent.ACTION_DOWN -> {
                isPulling = false
                lastMotionY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (isPulling) {
                    return true
                }
                val deltaY = event.y - lastMotionY
                val fabsDeltaY = Math.abs(deltaY)
                // A move counts only past the touch slop, unless a refresh is already running.
                if (fabsDeltaY > touchSlop || isRefreshing) {
                    lastMotionY = event.y
                    if (isReadyForPull && isReadyForPullStart()) {
                        // At the top edge, this is a pull when the header is already partly shown
                        // or the finger moves down by more than 0.5 px.
                        isPulling = Math.abs(scrollYValue) > 0 || deltaY > 0.5F
                        // 通知内部子View可以滑动了
                        if (isPulling) {
                            // The move is also passed to the content view once the pull is
                            // detected.
                            mRefreshableView.onTouchEvent(event)
                        }
                    } else if (isReadyForPullEnd()) {
                        // At the bottom edge, an upward move of more than 0.5 px counts instead.
                        isPulling = Math.abs(scrollYValue) > 0 || deltaY < -0.5F
                    }
                }
                return isPulling
            }
        }

        return isPulling
    }

    /**
     * Each size change re-reads the header height and stretches the wrapper to the new height of
     * this view. The layout request is posted because it is made from within a layout pass.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 刷新Header
        updatePadding()
        // 刷新Wrapper
        updateWrapperHeight(w, h)
        // 刷新
        post { requestLayout() }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var handled = false
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val listY = ev.y
                val deltaY = listY - lastMotionY
                lastMotionY = listY
                if (isReadyForPull && isReadyForPullStart()) {
                    // Dividing by 2.5 adds resistance: a 25 px finger move shifts the header by 10
                    // px.
                    pullHeader(deltaY / 2.5F)
                    return true
                }
                isPulling = false
            }
            MotionEvent.ACTION_DOWN -> {
                lastMotionY = ev.y
                isPulling = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 重置
                if (isPulling) {
                    isPulling = false
                    if (isReadyForPullStart()) {
                        // A refresh starts only if the header was pulled past its full height,
                        // which gives RELEASE_TO_REFRESH, and the listener still allows it.
                        if (onPullDownListener?.canRefresh() == true && (state == ILoadingLayout.State.RELEASE_TO_REFRESH)) {
                            this.startRefreshing()
                            handled = true
                        }
                        // Runs on every release that follows a pull. It keeps the header shown
                        // while refreshing and otherwise scrolls it away.
                        resetHeaderScroll()
                    }
                }
            }
        }
        return handled
    }

    /**
     * 刷新完成
     */
    open fun onRefreshComplete(success: Boolean) {
        // Does nothing unless a refresh is running. Pulling stays disabled for
        // smoothScrollDuration (150 ms), the length of the animation back to 0, and is then turned
        // back on as the header is reset.
        if (isRefreshing) {
            state = ILoadingLayout.State.RESET
            notifyStateChanged(state, true)
            val resetDuration = smoothScrollDuration + 0L
            postDelayed({
                isPullToRefreshEnabled = true
                mHeaderLayout!!.setState(ILoadingLayout.State.RESET)
            }, resetDuration)
            if (isFooterEnabled) {
                mHeaderLayout!!.setState(state)
            }
            // State is already RESET at this point, so resetHeaderScroll takes its not-refreshing
            // path and animates to 0.
            postDelayed({ resetHeaderScroll() }, 0L)
            isPullToRefreshEnabled = false
        }
    }

    open fun setLastUpdatedLabel(label: CharSequence) {
        mHeaderLayout?.setLastUpdatedLabel(label)
    }

    /**
     * 主体刷新方向
     */
    override fun setOrientation(orientation: Int) {
        // init sets VERTICAL. Any other value throws, because the header placement depends on
        // stacking.
        if (LinearLayout.VERTICAL != orientation) {
            throw java.lang.IllegalArgumentException("This class only supports VERTICAL orientation.")
        }
        super.setOrientation(orientation)
    }

    /**
     * 位置滑动
     */
    private fun pullHeader(deltaY: Float) {
        // deltaY is positive when the finger moves down, and scrolling by -deltaY makes scrollY
        // more negative, which shows more of the header.
        val oldScrollY = scrollYValue
        // An upward move that would take scrollY to 0 or above stops at 0. Example: scrollY -4
        // with deltaY -6 gives 2, so the view goes to 0.
        if (deltaY < 0 && (oldScrollY - deltaY) >= 0) {
            scrollToInternal(0, 0)
            return
        }
        scrollByInternal(0, -deltaY.toInt())
        mHeaderLayout?.apply {
            // Skipped while headerHeight is 0, so the pull ratio never divides by zero.
            if (headerHeight != 0) {
                val scale = Math.abs(scrollYValue).toFloat() / headerHeight
                onPull(scale)
            }
        }

        val fabsScrollY = Math.abs(scrollYValue)
        if (isReadyForPull && !isRefreshing) {
            // Example: with headerHeight 120, a scrollY of -130 gives RELEASE_TO_REFRESH and -100
            // gives PULL_TO_REFRESH.
            state = if (fabsScrollY > headerHeight) {
                ILoadingLayout.State.RELEASE_TO_REFRESH
            } else {
                ILoadingLayout.State.PULL_TO_REFRESH
            }
            mHeaderLayout!!.setState(state)
            notifyStateChanged(state, true)
        }
    }

    private val scrollYValue: Int
        get() = getScrollY()

    /**
     * headerHeight comes from the header's contentSize, with negative values clamped to 0. It sets
     * the pull threshold and the scroll position kept during a refresh.
     */
    fun updatePadding() {
        headerHeight = mHeaderLayout?.contentSize ?: 0
        headerHeight = if (headerHeight < 0) 0 else headerHeight

        // A top padding of minus the measured header height puts the header above the visible area
        // at scrollY 0.
        val height = mHeaderLayout?.measuredHeight ?: 0
        // 初始化成不能下拉的模式
        setPadding(
            paddingLeft,
            -height,
            paddingRight,
            paddingBottom
        )
    }

    /**
     * Makes the wrapper as tall as this view, so the content fills the screen while the header
     * stays out of sight above it.
     */
    fun updateWrapperHeight(width: Int, height: Int) {
        mRefreshableViewWrapper?.apply {
            val lp = layoutParams as LinearLayout.LayoutParams
            if (lp.height != height) {
                lp.height = height
                requestLayout()
            }
        }
    }

    /**
     * 重置高度
     */
    private fun resetHeaderScroll() {
        // 获取滑动位置
        val oldScrollY = Math.abs(scrollYValue)
        // 是否正在刷新
        val isRefreshing = isRefreshing
        // isFooterEnabled is false here, so the else branch below applies unless a subclass
        // overrides it.
        if (isFooterEnabled) {
            // 判断刷新状态
            if (isRefreshing) {
                smoothScrollTo(-headerHeight)
            } else {
                mHeaderLayout!!.apply {
                    // 状态
                    if (state === ILoadingLayout.State.RESET) {
                        // In the RESET case the animation is cancelled, the content view is
                        // scrolled by -headerHeight and this view jumps straight to 0.
                        smoothScrollRunnable?.cancel()
                        val dstY = -headerHeight
                        mRefreshableView.scrollBy(0, dstY)
                        scrollToInternal(0, 0)
                    } else {
                        smoothScrollTo(0)
                    }
                }
            }
        } else {
            // Example with headerHeight 120 during a refresh: a release at scrollY -80 scrolls
            // back to 0, and a release at -150 settles at -120 with the header fully shown.
            if (isRefreshing && oldScrollY <= headerHeight) {
                smoothScrollTo(0)
                return
            }
            if (isRefreshing) {
                smoothScrollTo(-headerHeight)
            } else {
                smoothScrollTo(0)
            }
        }
    }

    /**
     * Inter滚动
     */
    private fun scrollByInternal(x: Int, y: Int) {
        scrollBy(x, y)
    }

    /**
     * 滚动到Inter
     */
    private fun scrollToInternal(x: Int, y: Int) {
        scrollTo(x, y)
    }

    /**
     * Fixed at 150 ms. It is the default smoothScrollTo duration and the delay before re-enabling
     * pulls in onRefreshComplete.
     */
    val smoothScrollDuration: Long
        get() = 150L

    /**
     * Throws if createHeaderLoadingLayout returned null.
     */
    open fun getHeaderLoadingLayout(): LoadingLayout {
        return mHeaderLayout!!
    }

    /**
     * 获取现有加载视图
     */
    open val refreshableView: T
        get() = mRefreshableView

    /**
     * 生成加载视图
     */
    abstract fun createRefreshableView(context: Context?, attrs: AttributeSet?): T

    /**
     * 是否正在刷新
     */
    val isRefreshing: Boolean
        get() = state == ILoadingLayout.State.REFRESHING

    /**
     * 是否可刷新
     */
    open val isReadyForPull: Boolean
        get() = onPullDownListener != null && onPullDownListener!!.canRefresh() && mHeaderLayout != null

    /**
     * 是否可下拉
     */
    abstract fun isReadyForPullStart(): Boolean

    /**
     * 是否可上拉
     */
    abstract fun isReadyForPullEnd(): Boolean

    /**
     * 是否有尾部空间
     */
    open val isFooterEnabled: Boolean
        get() = false

    /**
     * 设置下拉事件
     */
    open fun setOnPullDownListener(listener: OnPullDownListener<T>?) {
        onPullDownListener = listener
    }

    /**
     * 获取刷新时视图时间 毫秒
     */
    open fun getRefreshSuccessDisplayDuration(): Long = 0L

    /**
     * 通知状态变更
     */
    private fun notifyStateChanged(state: ILoadingLayout.State?, isManunal: Boolean) {
    }

    companion object
}

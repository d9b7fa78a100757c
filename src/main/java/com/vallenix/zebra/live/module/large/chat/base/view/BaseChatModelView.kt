/*
 * Drives a vertical chat list that follows the newest message unless the user has scrolled up.
 * init must be called first: it stores the parent, inflates the binding into it, wires the
 * RecyclerView listeners and adapter, then subscribes to the view model's chatMsgChangedFlow. Each
 * flow event passes messages through the active ChatFilter into the adapter, then either scrolls
 * to the bottom or shows the new-message toast. The scroll listener, the layout listener and
 * scrollToBottom share lastAtBottom, totalScrollY and isAdjustForScroll, which decide whether
 * later updates auto-scroll.
 */
package com.vallenix.zebra.live.module.large.chat.base.view

import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveViewLiveChatBinding
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.module.large.chat.base.viewmodel.AbstractChatViewModel
import kotlin.math.max
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppContextHolder
import unnamed.CachedAdapter
import unnamed.ChatFilter
import unnamed.ChatItemAdapter
import unnamed.ConanliveStringRes
import unnamed.DimenUtils

abstract class BaseChatModelView : BaseModelView() {
    /**
     * Set just before a code-driven scrollBy in the layout listener so the next onScrolled skips
     * it; onScrolled clears it after every callback.
     */
    private var isAdjustForScroll = false
    /**
     * Net manual scroll distance, never above 0: a negative value is how far the user has scrolled
     * up from the bottom. scrollToBottom resets it.
     */
    var totalScrollY: Int = 0
    /**
     * Lazy, so parentView must be assigned (via init) before first access; inflating attaches the
     * layout to parentView.
     */
    val viewBind: ConanliveViewLiveChatBinding by lazy {
        ConanliveViewLiveChatBinding.inflate(fragmentActivity.layoutInflater, parentView, true)
    }
    val recyclerView: RecyclerView by lazy {
        viewBind.liveList
    }
    var linearLayoutManager: LinearLayoutManager? = null
    private val hasUpPage = true
    lateinit var parentView: ViewGroup
    /**
     * True while the last item is fully visible; chooses between auto-scrolling and showing the
     * toast when messages arrive.
     */
    var lastAtBottom = true
    var waitForLoading = false

    abstract val viewModel: AbstractChatViewModel
    val filterList = arrayOf(ChatFilter.DEFAULT, ChatFilter.FOR_ME)
    var curFilterIndex = 0
    var chatAdapter: CachedAdapter<IUserData>? = null
    val isScrollEnd: Boolean
        get() = lastAtBottom

    private fun autoScrollToBottomIfNeed() {
        // The count falls back to 0 with no adapter. Scrolls when already at the bottom, or when
        // 700 or more items are cached even if the user scrolled up; scrollToBottom then trims the
        // cache because it is above 500.
        if (lastAtBottom || chatAdapter?.getCachedCount()?: 0 >= MAX_ADAPTER_DATA_SIZE_FOR_AUTO_SCROLL_TO_BOTTOM) {
            scrollToBottom()
        } else {
            setNewMsgViewVisibility(View.VISIBLE)
        }
    }

    private fun initGestureRecyclerView() {
        linearLayoutManager = LinearLayoutManager(fragmentActivity)
        recyclerViewShouldFromEnd()
        linearLayoutManager?.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (0 == dy || isAdjustForScroll) {
                    // 代码触发的scroll，无需处理
                } else {
                    // 手动滚动，累计滚动距离（不超过0）
                    totalScrollY += dy
                    // Clamp example: scrolled up 300 gives -300, then down 500 gives +200, stored
                    // as 0.
                    totalScrollY = if (totalScrollY > 0) 0 else totalScrollY
                    // 记录一下是否在最底部
                    lastAtBottom = isScrolledToBottom()
                    // Reaching the bottom by hand hides the toast, resets the unread count and
                    // trims the cache.
                    if (lastAtBottom) {
                        setNewMsgViewVisibility(View.GONE)
                        viewModel.resetMsgCount()
                        truncateInMemMsgIfNeed()
                    }
                }
                isAdjustForScroll = false
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private val gestureDetector =
                GestureDetector(fragmentActivity, SingleTapIgnoringListener())

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The detector only observes events; the default intercept result is false, so
                // items still receive their touches.
                gestureDetector.onTouchEvent(e)
                return super.onInterceptTouchEvent(rv, e)
            }
        })
        recyclerView.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            val curHeight = bottom - top
            val oldHeight = oldBottom - oldTop
            // Both heights are non-zero and differ, such as when the list container is resized.
            if (0 != curHeight && 0 != oldHeight && curHeight != oldHeight) {
                // 发生了高度变化，需要动态计算滚动值
                isAdjustForScroll = true
                // Shrinking by 200 scrolls down 200 so the bottom content stays in view; growing
                // by 200 scrolls by max(-200, totalScrollY), so with totalScrollY at -50 it moves
                // up only 50, and at the bottom (0) it does not move.
                recyclerView.scrollBy(
                    0,
                    if (curHeight < oldHeight) oldHeight - curHeight
                    else max(oldHeight - curHeight, totalScrollY)
                )
            } else if (0 != curHeight && 0 == oldHeight && lastAtBottom) {
                // 高度从0变为非0时，延迟滚动到底部
                Handler().post { scrollToBottom() }
            }
            // Recomputed after every layout change, including after the adjustment above.
            lastAtBottom = isScrolledToBottom()
            if (lastAtBottom) {
                setNewMsgViewVisibility(View.GONE)
            }
        }
        // With no item animator, notifyDataSetChanged updates appear without change animations.
        recyclerView.itemAnimator = null
        chatAdapter = chatMsgAdapter
        recyclerView.adapter = chatAdapter
        chatAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds a new ChatItemAdapter on every read; initGestureRecyclerView reads it once.
     */
    private val chatMsgAdapter: ChatItemAdapter
        get() = ChatItemAdapter()

    private fun isScrolledToBottom(): Boolean {
        val manager = linearLayoutManager ?: return false
        val lastVisiblePosition: Int = manager.findLastCompletelyVisibleItemPosition()
        // With an empty list the last completely visible position is -1 and itemCount - 1 is also
        // -1, so this is true; with no layout manager it is false.
        return lastVisiblePosition == (linearLayoutManager?.itemCount ?: 0) - 1
    }

    /**
     * Hook run on the new linearLayoutManager before orientation is set and it is attached; does
     * nothing by default.
     */
    open fun recyclerViewShouldFromEnd() {
    }

    /**
     * Order matters: parentView must be set before initView inflates the binding, and initView
     * creates the adapter before initFlow starts delivering events.
     */
    fun init(parentView: ViewGroup) {
        this.parentView = parentView
        initView()
        initFlow()
    }

    // 模型变化的观察
    open fun initFlow() {
        // Collected in lifecycleScope, so updates stop when that scope ends.
        viewModel.chatMsgChangedFlow.onEach {
            // Only these types are handled; any other type is ignored.
            when (it.type) {
                AbstractChatViewModel.NOTIFY_ALL_CHANGED ->   // 刷新整个列表消息
                    onNotifyDefault()
                AbstractChatViewModel.NOTIFY_ADD_ONE -> {
                    // 单条消息
                    val message =
                        it.data as IUserData
                    onNotifySingleMsg(message)
                }
                AbstractChatViewModel.NOTIFY_ADD_ALL -> {
                    // 多条消息
                    val curAllMsgList = it.data as Collection<IUserData>
                    onNotifyMultiMsg(curAllMsgList)
                }
                AbstractChatViewModel.NOTIFY_NEW_MSG_COUNT ->   // 新消息提示
                    onNotifyNewMsg(
                        it.data as? Int
                    )
                4 -> onNotifyShowLatest()
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    private fun onNotifyDefault() {
        // Empties the list rather than reloading it, then jumps to the bottom.
        chatAdapter?.clear()
        chatAdapter?.notifyDataSetChanged()
        scrollToBottom()
    }

    private fun onNotifySingleMsg(message: IUserData?) {
        if (message == null) {
            return
        }
        // Only messages matching the filter picked by curFilterIndex (DEFAULT or FOR_ME) are
        // shown; others cause no update.
        if (ChatFilter.matches(message, filterList[curFilterIndex])) {
            chatAdapter?.add(message, lastAtBottom)
            chatAdapter?.notifyDataSetChanged()
            autoScrollToBottomIfNeed()
        }
    }

    private fun onNotifyMultiMsg(msgList: Collection<IUserData>?) {
        if (msgList != null) {
            val list = arrayListOf<IUserData>()
            for (msg in msgList) {
                if (ChatFilter.matches(msg, filterList[curFilterIndex])) {
                    list.add(msg)
                }
            }
            // Runs even when nothing matched, so an empty batch still refreshes and may
            // auto-scroll.
            chatAdapter?.addAll(list, lastAtBottom)
            chatAdapter?.notifyDataSetChanged()
            autoScrollToBottomIfNeed()
        }
    }

    private fun onNotifyShowLatest() {
        scrollToBottom()
    }
    /* 动作 */

    open fun initView() {
        viewBind.liveNewMsgToast.setOnClickListener { scrollToBottom() }
        initGestureRecyclerView()
    }

    open fun scrollToBottom() {
        // Trims first so the target position below uses the trimmed item count.
        truncateInMemMsgIfNeed()
        recyclerView.scrollToPosition((linearLayoutManager?.itemCount ?: 0) - 1)
        setNewMsgViewVisibility(View.GONE)
        lastAtBottom = true
        totalScrollY = 0
        viewModel.resetMsgCount()

        // 再额外向下滚动100dp
        recyclerView.scrollBy(0, DimenUtils.dpToPx(100f, recyclerView.context))
    }

    open fun setNewMsgViewVisibility(visibility: Int) {
        viewBind.liveNewMsgToast.visibility = visibility
    }

    private fun onNotifyNewMsg(count: Int?) {
        if (count == null) {
            return
        }
        // The toast text changes only while scrolled up with a positive count; the red dot is set
        // for every non-null count, zero included.
        if (!lastAtBottom && count > 0) {
            showNewMsgCountTip(count)
        }
        showNewMsgRedDot()
    }

    open fun showNewMsgCountTip(count: Int) {
        // A positive count shows the numbered text; otherwise the generic new-message text.
        viewBind.liveNewMsgToast.text = if (count > 0) AppContextHolder.getContext()
            .getString(ConanliveStringRes.conanlive_chat_new_message_count, count)
        else AppContextHolder.getContext()
            .getString(ConanliveStringRes.conanlive_chat_new_message)
    }

    private fun showNewMsgRedDot() {
        viewModel.updateRedDotStatus(true)
    }

    fun truncateInMemMsgIfNeed() {
        // Trims only above 500 cached items: 501 trims, 500 does not.
        if (chatAdapter?.getCachedCount()?: 0 > MAX_ADAPTER_DATA_SIZE) {
            chatAdapter?.trim()
            chatAdapter?.notifyDataSetChanged()
        }
    }

    fun decorateMessageBlock(message: SendMessage): CharSequence {
        // A null content yields an empty string.
        return message.content ?: ""
    }

    companion object {
        private const val MAX_ADAPTER_DATA_SIZE = 500

        // 显示自动滚动到底部的最大adapter数据量
        private const val MAX_ADAPTER_DATA_SIZE_FOR_AUTO_SCROLL_TO_BOTTOM = 700
        const val MIN_SEND_INTERVAL_MILLISECOND = 500
    }
}

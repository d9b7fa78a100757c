/*
 * Drives a chat message list in a RecyclerView, with a header row, a fast-scroll button, a fading
 * header title and a floating audio widget. initView stores the bindings, installs touch, scroll,
 * adapter, decoration and click listeners, then starts collecting view-model flows. Each new
 * message list is diffed into the adapter, and reload requests are debounced into scrolls to the
 * bottom. Auto-scroll is a flag. A finger drag clears it. It is set again when the list rests at
 * its end, when the fast-scroll button is tapped, and on reset or layout-state events.
 * scrollToBottom does nothing while the flag is off. initView must run before any other method,
 * because it assigns the lateinit fields.
 */
package com.bramenia.android.metis.thoth.mvvm.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatListBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.*

class ChatModelView : BaseChatFragment() {

    // These three fields are assigned only in initView, so reading them earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var listBinding: MetisThothViewCompositionChatListBinding
    private lateinit var headerModelView: HeaderModelView
    private lateinit var headerTitleModelView: CompositionChatHeaderController

    // Each view model is resolved lazily on first use rather than at construction.
    private val chatViewModel: ChatViewModel by lazy {
        viewModelProvider[ChatViewModel::class.java]
    }

    private val audioViewModel: AudioPlayerViewModel by lazy {
        viewModelProvider[AudioPlayerViewModel::class.java]
    }

    private val audioControlViewModel: ToggleViewModel by lazy {
        viewModelProvider[ToggleViewModel::class.java]
    }

    // The safe cast yields null when the service is not a Vibrator, and every caller uses ?. so
    // vibration is then skipped.
    private val vibrator by lazy {
        requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    // This flag gates scrollToBottom. onRecyclerTouch clears it on a drag, and enableAutoScroll
    // sets it again.
    private var autoScrollEnabled = true
    // This is the running sum of -dy since the last reset, so it grows as the user scrolls up away
    // from the bottom. It drives the fast-scroll button and is reset to 0 at the bottom.
    private val scrollDistance = MutableStateFlow(0)

    // This is the index into adapter.items of the playing audio row, or -1 when none. List
    // positions are this index plus 1 for the header row.
    private var playingIndex = -1

    @SuppressLint("ClickableViewAccessibility")
    fun initView(
        listBinding: MetisThothViewCompositionChatListBinding,
        headerModelView: HeaderModelView,
        headerTitleModelView: CompositionChatHeaderController
    ) {
        this.listBinding = listBinding
        this.headerModelView = headerModelView
        this.headerTitleModelView = headerTitleModelView

        // The listener returns false, so the RecyclerView still handles every event. Only a drag
        // turns auto-scroll off; a plain tap does not.
        listBinding.recyclerView.setOnTouchListener { v, event -> onRecyclerTouch(v, event) }
        listBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // This flag stops startMissingSentenceCollect from firing on every scroll frame while
            // the first row stays visible. It is cleared once position 0 scrolls out of view.
            private var autoLoaded = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When canScrollVertically(1) is false, nothing remains below, so coming to rest
                // there counts as being back at the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    scrollDistance.value = 0
                    enableAutoScroll()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    layoutManager as LinearLayoutManager
                    val min = layoutManager.findFirstVisibleItemPosition()
                    val max = layoutManager.itemCount
                    // For example, scrolling up until the header is first visible launches one
                    // collection. Scrolling away and back up launches another.
                    if (min != 0) {
                        autoLoaded = false
                    } else if (!autoLoaded && max > 0) {
                        // delay(1) suspends briefly, so the view-model call runs after this scroll
                        // callback has returned.
                        scope().launch {
                            delay(1)
                            chatViewModel.startMissingSentenceCollect()
                        }
                        autoLoaded = true
                    }
                }
                // dy is positive when moving toward the end. Scrolling up 300px and then down
                // 100px leaves the distance at 200.
                scrollDistance.value += -dy
                updateHeaderAlpha()
                updateFloatingWidget()
            }
        })

        val headerAdapter = HeaderItemAdapter(headerModelView.headerItem())
        // ConcatAdapter places the header rows before the chat rows. Layout positions are
        // therefore the data index plus the header count.
        listBinding.recyclerView.adapter = ConcatAdapter(headerAdapter, adapter)
        // Insertions, and changes carrying a ContentChangeType payload, request a reload. The
        // debounced reloadEvent collector turns that request into scrollToBottom.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                if (payload is ContentChangeType) {
                    scope().launch { chatViewModel.emitReload() }
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                scope().launch { chatViewModel.emitReload() }
            }
        })
        // ChatLayoutManager keeps focus changes from scrolling the list.
        listBinding.recyclerView.layoutManager = ChatLayoutManager(requireActivity())
        listBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val largeGap = DimenUtils.dp(12, requireActivity())
            private val smallGap = DimenUtils.dp(4, requireActivity())
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Example: with one header row, the child at position 3 has dataIndex 2. It gets a
                // 4dp bottom gap if item 3 is a ReferItem, otherwise 12dp. The header gets 0, and
                // the last row gets 12dp because getOrNull returns null past the end.
                val dataIndex = parent.getChildAdapterPosition(view) - headerAdapter.itemCount
                outRect.bottom = if (dataIndex < 0) {
                    0
                } else if (adapter.items.getOrNull(dataIndex + 1) is ReferItem) {
                    smallGap
                } else {
                    largeGap
                }
            }
        })
        listBinding.ivFastScroll.setOnClickListener { onFastScrollClick() }
        listBinding.floatingAudioWidget.apply {
            draggable = false
            // Clearing the URL also makes the currentAudioUrl collector call
            // hideFloatingAudioWidget, which resets playingIndex.
            onCloseClick = {
                audioViewModel.clearAudioUrl()
                listBinding.floatingAudioWidget.hide()
            }
            onWidgetClick = { scrollToPlayingItem() }
        }
        observeViewModel()
    }

    private fun onRecyclerTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) disableAutoScroll()
        return false
    }

    private fun onFastScrollClick() {
        // stopScroll also ends any running smooth scroll, which would otherwise make
        // scrollToBottom return early.
        listBinding.recyclerView.stopScroll()
        enableAutoScroll()
        scope().launch { chatViewModel.emitReload() }
    }

    private fun observeViewModel() {
        // 监听聊天项列表变化
        scope().launch {
            chatViewModel.chatItems.collect {
                submitMessages(it)
            }
        }
        // 监听滚动到底部请求
        chatViewModel.reloadEvent
            .debounce(300)
            .onEach {
                scrollToBottom()
            }.launchIn(scope())
        // 监听重置事件
        chatViewModel.resetEvent
            .onEach {
                enableAutoScroll()
            }
            .launchIn(scope())
        // 简洁ui相关====================
        // 监听向下滚动距离， 有一定高度后，显示滑动到底部button
        scrollDistance
            .onStart { listBinding.ivFastScroll.visibility = View.GONE }
            .filter { listBinding.recyclerView.height != 0 }
            .map { it > listBinding.recyclerView.height }
            .distinctUntilChanged()
            .onEach {
                listBinding.ivFastScroll.visibility = if (it) View.VISIBLE else View.GONE
            }.launchIn(scope())
        // end 简洁ui相关====================
        chatViewModel.pendingJob
            .onEach {
                if (it != null) {
                    // The pattern is wait 0 ms, then three 50 ms pulses separated by 200 ms
                    // pauses. The repeat index -1 plays it once. A null job cancels any vibration
                    // still running.
                    vibrator?.vibrate(longArrayOf(0, 50, 200, 50, 200, 50), -1)
                } else {
                    vibrator?.cancel()
                }
            }.launchIn(scope())
        // 监听播放详情显示状态变化
        merge(
            audioControlViewModel.expandedState,
            audioControlViewModel.fullscreenState,
            chatViewModel.layoutShowEvent
        ).distinctUntilChanged().onEach {
            enableAutoScroll()
            scrollToBottom(true)
            updateHeaderAlpha()
        }.launchIn(scope())
        // 悬浮音频播放机去掉 当播放的音频即播放器已经关闭，去掉播放机
        audioViewModel.currentAudioUrl.onEach { audioUrl ->
            if (audioUrl.isNullOrEmpty()) {
                hideFloatingAudioWidget()
            }
        }.launchIn(scope())
    }

    private suspend fun submitMessages(list: List<CheckableItem>) {
        // calculateDiff runs before setItems, while the adapter still holds the previous list. The
        // result then drives both the adapter animations and the logging callback, and that
        // callback also refreshes the floating widget.
        val callback = ChatDiffCallback(list, adapter)
        val result = DiffUtil.calculateDiff(callback, true)
        adapter.setItems(list)
        result.dispatchUpdatesTo(adapter)
        result.dispatchUpdatesTo(AdapterDataObserver())
    }

    private fun hideFloatingAudioWidget() {
        listBinding.floatingAudioWidget.hide()
        playingIndex = -1
    }

    private fun disableAutoScroll() {
        this.autoScrollEnabled = false
    }

    fun enableAutoScroll() {
        this.autoScrollEnabled = true
    }

    // Example: last item 40 and last visible 33 gives a gap of 7, which is at least 5, so the list
    // jumps instantly. A last visible of 37 leaves a gap of 3 and smooth-scrolls instead. force
    // always jumps.
    fun scrollToBottom(force: Boolean = false) {
        if (!autoScrollEnabled) return
        val layoutManager = listBinding.recyclerView.layoutManager
        // 已经在smooth滚动的过程中，则不再进行新的滚动
        if (layoutManager?.isSmoothScrolling == true) return

        layoutManager as LinearLayoutManager
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // The ConcatAdapter count includes the header, so lastItem matches layout-manager
        // positions.
        val lastItem = (listBinding.recyclerView.adapter ?: adapter).itemCount - 1
        if (force || lastItem - lastVisibleItem >= 5) {
            layoutManager.scrollToPositionWithOffset(lastItem, 0)
        } else {
            listBinding.recyclerView.smoothScrollToPosition(lastItem)
        }
        // The reset hides the fast-scroll button, because the distance is measured from the
        // bottom.
        scrollDistance.value = 0
    }

    private fun scrollToPlayingItem() {
        if (playingIndex == -1) return
        listBinding.recyclerView.stopScroll()
        val manager = (listBinding.recyclerView.layoutManager as? LinearLayoutManager) ?: return
        val scroller = ChatSmoothScroller(requireActivity())
        // Adding 1 skips the header row. The scroller centres the row instead of snapping it to
        // the top.
        scroller.targetPosition = playingIndex + 1
        manager.startSmoothScroll(scroller)
        // 需要等滚动完成之后再更新
        listBinding.recyclerView.postDelayed({ updateFloatingWidget() }, 600)
    }

    private fun updateHeaderAlpha() {
        val headerView = headerTitleModelView
        val manager = listBinding.recyclerView.layoutManager as LinearLayoutManager
        val position = manager.findFirstVisibleItemPosition()
        // Example, at 1px per dp: an offset below 120 gives 0, and 121 gives 0.8*1/2 = 0.4. An
        // offset of 122 gives 0.8+0.2*2/40 = 0.81, 140 gives 0.9, and above 160 gives 1. Once the
        // header is off screen, the alpha is 1; with no rows, it is 0.
        val alpha = when {
            position == -1 -> 0f
            position == 0 -> {
                val scroll: Int = listBinding.recyclerView.computeVerticalScrollOffset()
                val minLine = DimenUtils.dp(120, requireActivity())
                val maxLine = DimenUtils.dp(160, requireActivity())
                val twinkle = DimenUtils.dp(2, requireActivity())
                if (scroll < minLine) 0f
                else if (scroll > maxLine) 1f
                // 滚动初期闪一下快速显示80%
                else if ((scroll - minLine) < twinkle) 0.8f * (scroll - minLine) / twinkle
                else 0.8f + 0.2f * (scroll - minLine) / (maxLine - minLine)
            }
            else -> 1f
        }
        headerView.setHeaderAlpha(alpha)
    }

    private fun updateFloatingWidget() {
        val widget = listBinding.floatingAudioWidget
        // The widget shows only when playback is expanded, a URL is set, and a playing row exists
        // but is off screen.
        if (!audioViewModel.expanded.value) {
            widget.hide()
            return
        }
        val url = audioViewModel.currentAudioUrl.value
        if (url.isNullOrEmpty()) {
            widget.hide()
            return
        }
        // Text rows must match both the playing flag and the current URL. Complex rows need only
        // the playing flag. The first match wins.
        val index = adapter.items.indexOfFirst { item ->
            when (item) {
                is AITextChatItem -> item.isAudioPlaying && item.originSentence.audioUrl == url
                is AIComplexChatItem -> item.isAudioPlaying
                else -> false
            }
        }
        if (index == -1) {
            widget.hide()
        } else {
            playingIndex = index

            val manager =
                (listBinding.recyclerView.layoutManager as? LinearLayoutManager) ?: return
            // Example: index 9 is row 10. With rows 4..12 visible the widget hides; with rows
            // 15..25 visible it shows.
            if (index + 1 in (manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition())) {
                widget.hide()
            } else {
                widget.show()
            }
        }
    }

    private class ChatAdapter(pool: MultiTypePool) : BaseItemAdapter(pool) {

        override fun onItemBound(
            v: View,
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
        }

    }

    private inner class ChatLayoutManager(activity: FragmentActivity) :
        LinearLayoutManager(activity) {

        /**
         * Returning null means layout never treats a focused row as its anchor, so a row holding
         * focus does not pin the scroll position.
         */
        override fun getFocusedChild(): View? {
            return null
        }

        override fun requestChildRectangleOnScreen(
            parent: RecyclerView,
            child: View,
            rect: Rect,
            immediate: Boolean,
            focusedChildVisible: Boolean
        ): Boolean {
            // 返回false， 阻止滚动，
            // Note: 只有requestFocus会触发，将正在输入的item聚焦到可见区域的滚动
            // 触摸滚动、惯性滚动、fling不会触发此方法
            return false
        }
    }

    private inner class ChatSmoothScroller(activity: FragmentActivity) :
        LinearSmoothScroller(activity) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This sets milliseconds per pixel. At densityDpi 480 it gives 0.0625, so a 1000px
            // scroll takes about 62.5 ms.
            return 30f / displayMetrics.densityDpi
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // This centres the view in the box whatever snapPreference is. Example: box 0..1000
            // and view 1200..1400 give 0+(1000-200)/2-1200 = -800, moving the view to 400..600.
            return boxStart + (boxEnd - boxStart - (viewEnd - viewStart)) / 2 - viewStart
        }
    }

    // 在各种改变的时候 会调用
    private inner class AdapterDataObserver : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            SwitchableLog.i(
                "ChatModelView",
                "onInserted position:$position count:$count"
            )
        }

        override fun onRemoved(position: Int, count: Int) {
            SwitchableLog.i(
                "ChatModelView",
                "onRemoved position:$position count:$count"
            )
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            SwitchableLog.i(
                "ChatModelView",
                "onMoved fromPosition:$fromPosition toPosition:$toPosition"
            )
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            SwitchableLog.i(
                "ChatModelView",
                "onChanged position:$position count:$count payload:$payload"
            )
            // post defers the update until the dispatch has finished, so the visible-range check
            // sees the new state.
            if (payload is ContentChangeType) {
                listBinding.recyclerView.post { updateFloatingWidget() }
            }
        }
    }

    private inner class ChatDiffCallback(
        private val newItems: List<CheckableItem>,
        adapter: ChatAdapter
    ) : ItemDiffCallback(adapter, newItems) {

        /**
         * Items that both expose an id are matched by id alone. Any other pair falls back to the
         * base comparison.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newId = (newItems[newItemPosition] as? ItemIdHolder)?.itemId
            val oldId = (oldList[oldItemPosition] as? ItemIdHolder)?.itemId
            if (newId != null && oldId != null) return newId == oldId
            return super.areItemsTheSame(oldItemPosition, newItemPosition)
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val newItem = newItems[newItemPosition]
            val oldItem = oldList[oldItemPosition] as ChatItemBase
            // A change in the playing flag takes precedence; any other content change of a text
            // row is reported as TEXT_CHANGE.
            if (newItem is AITextChatItem && oldItem is AITextChatItem) {
                return if (oldItem.isAudioPlaying != newItem.isAudioPlaying)
                    ContentChangeType.AUDIO_PLAYING_STATE_CHANGE else ContentChangeType.TEXT_CHANGE
            }
            if (newItem is AIComplexChatItem && oldItem is AIComplexChatItem) {
                // The item's own payload wins for new audio, image or button content and for a
                // playing-state change. Otherwise a flag flip gives AUDIO_PLAYING_STATE_CHANGE,
                // and if neither applies the item's payload is returned as is.
                when (val changeType = newItem.payload) {
                    ContentChangeType.NEW_AUDIO,
                    ContentChangeType.NEW_IMAGE,
                    ContentChangeType.NEW_BUTTON -> {
                        return changeType
                    }

                    ContentChangeType.AUDIO_PLAYING_STATE_CHANGE ->
                        return ContentChangeType.AUDIO_PLAYING_STATE_CHANGE

                    else -> {}
                }
                return if (oldItem.isAudioPlaying != newItem.isAudioPlaying)
                    ContentChangeType.AUDIO_PLAYING_STATE_CHANGE else newItem.payload
            }
            // ai状态变化，loading和score是两种状态
            if (oldItem is LoadingChatItem && newItem is LoadingChatItem) {
                // Only a text change with the same slow state gets its own payload. A change in
                // slow state falls through to the base payload.
                if (oldItem.isSlow() == newItem.isSlow() && oldItem.loadingText != newItem.loadingText) {
                    return ContentChangeType.LOADING_TEXT_CHANGE
                }
            }
            // DiffUtil asks for a payload only when the contents differ, so any change to a score
            // row is reported as SCORE_CHANGE.
            if (oldItem is ChatScoreItem && newItem is ChatScoreItem) {
                return ContentChangeType.SCORE_CHANGE
            }
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    // The factory registers one delegate per item class in a new pool, so each ChatAdapter it
    // builds has its own registrations.
    private object ChatAdapterFactory : () -> ChatAdapter {
        override fun invoke(): ChatAdapter {
            val pool = MultiTypePool().apply {
                register(UserTextChatItem::class.java, ChatTextItemDelegate())

                register(AITextChatItem::class.java, AiTextChatItemProvider())

                register(UserImageChatItem::class.java, UserImageChatDelegate())

                register(AIImageChatItem::class.java, ChatImageDelegate())

                register(LoadingChatItem::class.java, AiLoadingDelegate())

                register(AIComplexChatItem::class.java, ChatComplexAdapter())

                register(ChatReferItem::class.java, ChatReferDelegate())

                register(TextReferItem::class.java, TextReferAdapter())

                register(LoadMoreItem::class.java, LoadMoreItemDelegate())

                register(ChatScoreItem::class.java, ChatScoreDelegate())

                register(TextSubmitItem::class.java, TextSubmitItemDelegate())

                register(CompositionHomeworkSubmittedItem::class.java, CompositionSubmittedItemDelegate())

                register(CompositionHomeworkSubmitItem::class.java, HomeworkSubmitItemAdapter())

                register(MaterialRecommendItem::class.java, MaterialRecommendItemProvider())

                register(FooterTextItem::class.java, FooterItemDelegate())

            }
            return ChatAdapter(pool)
        }
    }

    // The factory object is itself a () -> ChatAdapter, so it serves directly as the lazy
    // initializer. The adapter is first built when initView wires it into the list.
    private val adapter: ChatAdapter by lazy(ChatAdapterFactory)

}

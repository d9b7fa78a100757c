/*
 * Shows the live room's member list in a RecyclerView inflated into a parent passed in by the
 * caller, and keeps it in step with flows from LiveMemberViewModel and LiveMicViewModel. init must
 * be called first: it stores the parent that the lazy binding inflates into, then sets up the list
 * and starts collectors in lifecycleScope. Member updates replace the adapter's items wholesale,
 * and volume updates rebind rows with a payload. Once room entry is reported, the mic state drives
 * a banner and a mute toast.
 */
package com.vallenix.zebra.live.module.large.member

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveViewLiveMemberBinding
import com.vallenix.zebra.live.module.large.audiomic.LiveMicViewModel
import com.vallenix.zebra.live.module.large.enterroomflow.EnterRoomFlowViewModel
import com.vallenix.zebra.live.module.large.member.LiveMemberViewModel.MemberListState

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.BaseItemAdapter
import unnamed.ConanliveStringRes
import unnamed.LiveMember
import unnamed.MemberItemAdapter
import unnamed.MultiTypePool
import unnamed.TextItem
import unnamed.TextItemProvider
import unnamed.findActivity
import unnamed.AppContextHolder.getApplication
import unnamed.toast

/**
 * 直播间成员列表部分。
 */
class LargeLiveMemberModelView : BaseModelView() {

    /**
     * Set only by init; reading viewBind before that throws, because the lazy inflate reads this
     * field.
     */
    private lateinit var parentView: ViewGroup

    /**
     * Inflated with attachToParent true, so the first access also adds the member view to
     * parentView.
     */
    private val viewBind: ConanliveViewLiveMemberBinding by lazy { ConanliveViewLiveMemberBinding.inflate(fragmentActivity.layoutInflater, parentView, true) }

    private val viewModel: LiveMemberViewModel by lazy { ViewModelProvider(fragmentActivity).get(LiveMemberViewModel::class.java) }

    private val micViewModel: LiveMicViewModel by lazy { ViewModelProvider(fragmentActivity).get(LiveMicViewModel::class.java) }

    /**
     * Built at construction and typed as the base adapter, though the instance is a
     * MemberListAdapter whose pool maps TextItem and LiveMember to their providers.
     */
    private val adapter: BaseItemAdapter = getAdapter()

    private fun getAdapter(): MemberListAdapter {
        val typePool: MultiTypePool = MultiTypePool()
                .register(TextItem::class.java, TextItemProvider())
                .register(LiveMember::class.java, MemberItemAdapter())
        return MemberListAdapter(typePool)
    }

    /**
     * Each volume emission is a row count; rows from 0 up to that count are rebound with the
     * "payloadVoice" payload instead of a full rebind.
     */
    private fun initFlowObserver() {
        // 刷新音量
        viewModel.volumeRefreshFlow
                .onEach { adapter.notifyItemRangeChanged(0, it, "payloadVoice") }
                .launchIn(lifecycleScope)
        // 刷新列表
        viewModel.listRefreshFlow
                .onEach { onMembersChanged(it) }
                .launchIn(lifecycleScope)

        // Turns the enterRoomFlowViewGone LiveData into a flow of true values only, so nothing
        // below runs until room entry, and flatMapLatest restarts mic collection on each new true.
        callbackFlow<Boolean> {
            ViewModelProvider(fragmentActivity).get(EnterRoomFlowViewModel::class.java)
                    .enterRoomFlowViewGone
                    .observe(fragmentActivity) { isEnterRoom ->
                        if (isEnterRoom) {
                            // False values are never sent, so the banner and toast stay untouched
                            // before entry.
                            trySendBlocking(isEnterRoom)
                        }
                    }
            // Suspends until the collector is cancelled, keeping the channel open for later
            // LiveData changes.
            awaitClose()
        }
                .flatMapLatest { micViewModel.isAudioMicOn }
                .onEach { isAudioMicOn ->
                    viewBind.liveMemberBottomBanText.visibility =
                            if (isAudioMicOn) View.GONE else View.VISIBLE
                }
                .drop(1)
                .onEach { isAudioMicOn ->
                    if (!isAudioMicOn) {
                        // drop(1) sits after flatMapLatest, so only the very first mic state is
                        // skipped: the banner still reflects it, but the toast fires only on later
                        // switches to off.
                        fragmentActivity.toast("你已被老师静音")
                    }
                }
                .launchIn(lifecycleScope)

        // A count of 100000 or more is shown as the text 10万+; anything up to 99999 goes into the
        // format string as the number.
        viewModel.onlineNumbersFlow
                .onEach { onlineNumbers ->
                    // update the online count
                    viewBind.liveMemberTitle.text = String.format(
                            getApplication().getString(ConanliveStringRes.conanlive_normal_class_total_online_format),
                            if (onlineNumbers > 99999) "10万+" else onlineNumbers
                    )
                }
                .launchIn(lifecycleScope)
    }

    private fun initView() {
        viewBind.liveMemberList.run {
            layoutManager = LinearLayoutManager(context.findActivity())
            adapter = this@LargeLiveMemberModelView.adapter
        }
        // Make the title visible before the online-count collector starts writing to it.
        viewBind.liveMemberTitle.visibility = View.VISIBLE
    }

    /**
     * Empty means too many members are online to list, so a single centred, full-height TextItem
     * carrying that message replaces the list; Loaded passes its members straight to the adapter.
     */
    private fun onMembersChanged(memberListState: MemberListState) {
        val items = when (memberListState) {
            is MemberListState.Empty -> listOf(TextItem("当前在线人数较多\n暂时无法查看成员列表", 13).apply {
                textColor = -0x36322c
                gravity = Gravity.CENTER
                paddingBottom = 20
                height = -1
            })
            is MemberListState.Loaded -> memberListState.list
        }
        adapter.setItems(items)
        // No diffing is done, so every visible row rebinds on each update.
        adapter.notifyDataSetChanged()
    }

    /**
     * Order matters: parentView must be set before initView touches viewBind, and the views must
     * exist before the collectors write to them.
     */
    fun init(parent: ViewGroup) {
        parentView = parent
        initView()
        initFlowObserver()
    }
}

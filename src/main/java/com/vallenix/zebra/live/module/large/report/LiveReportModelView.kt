/*
 * Builds the live-room report panel: a member list and a sliding reason sheet, both inflated into
 * one container. init must run first, because it creates the lateinit bindings before it
 * subscribes to the view-model flows. A show event from LiveReportViewModel fills the member list.
 * When a member is chosen, the emitted user is stored in choosedUser and the reason sheet slides
 * in. The reportReason flow drives the sheet's rows and the confirm button, and confirm sends the
 * report through LiveRoomApis.
 */
package com.vallenix.zebra.live.module.large.report

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveViewReportBinding
import com.vallenix.zebra.live.databinding.ConanliveViewReportReasonBinding
import com.vallenix.zebra.live.module.large.member.LiveMemberViewModel
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import com.vallenix.zebra.live.network.api.LiveRoomApis
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import unnamed.BaseItemAdapter
import unnamed.FooterItemDelegate
import unnamed.FooterTextItem
import unnamed.LiveMember
import unnamed.LiveToolType
import unnamed.MultiTypePool
import unnamed.ReportItemAdapter
import unnamed.ReportReasonDelegate
import unnamed.UserReportRequest
import unnamed.ReportUserItem
import unnamed.ReportUserReasonItemData
import unnamed.showToast
import unnamed.catchError
import unnamed.cancelAndClearListeners
import unnamed.addEndListener
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog

/**
 * @description 举报工具
 */
class LiveReportModelView : BaseModelView() {

    private lateinit var binding : ConanliveViewReportBinding
    lateinit var reasonBinding: ConanliveViewReportReasonBinding

    /**
     * Scoped to fragmentActivity, so every view in this activity that asks for this view model
     * gets the same instance.
     */
    private val reportViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveReportViewModel::class.java)
    }

    private val memberViewModel: LiveMemberViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveMemberViewModel::class.java)
    }
    private val rightPanelViewModel: RightPanelViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(RightPanelViewModel::class.java)
    }

    /**
     * Kept so that a new slide cancels the one still running instead of both moving the sheet at
     * once.
     */
    private var rightAnimation: ObjectAnimator? = null

    /**
     * Set when a member is chosen and read by confirm; while it is null, confirm sends nothing.
     */
    var choosedUser:LiveMember?=null

    /**
     * One pool serves both the member list and the reason list, so either adapter can render any
     * of the three registered item types.
     */
    private val multiTypePool: MultiTypePool = MultiTypePool()
        .register(ReportUserItem::class.java, ReportItemAdapter())
        .register(FooterTextItem::class.java,FooterItemDelegate())
        .register(ReportUserReasonItemData::class.java,ReportReasonDelegate())

    /**
     * Slides the reason sheet horizontally by its measured width over 200 ms. With a width of 300
     * it moves from 300 to 0 when shown and from 0 to 300 when hidden. If the view has not been
     * measured, the width is 0 and the sheet appears or vanishes without sliding.
     */
    private fun animShowReasonView(show: Boolean) {
        rightAnimation?.cancelAndClearListeners()
        val anim = if (show) {
            ObjectAnimator.ofFloat(reasonBinding.root, "translationX", reasonBinding.root.measuredWidth.toFloat(), 0f)
        } else {
            ObjectAnimator.ofFloat(reasonBinding.root, "translationX", 0f, reasonBinding.root.measuredWidth.toFloat())
        }
        anim.duration = 200
        anim.interpolator = LinearInterpolator()
        anim.addEndListener {
            if (!show) {
                reasonBinding.root.visibility = View.GONE
            }
        }
        // Made visible before either direction starts so the hide slide can be seen; GONE is
        // applied only when that slide ends.
        reasonBinding.root.visibility = View.VISIBLE
        anim.start()
        rightAnimation = anim
    }

    private fun chooseReportReason(liveMember: LiveMember){
        choosedUser=liveMember
        reasonBinding.reportTitle.text = "举报${liveMember.nickName}"
        animShowReasonView(true)
    }

    /**
     * Collects every flow in lifecycleScope, so collection stops with the owning lifecycle.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initView(){
        binding.reportRecyclerview.adapter=ReportListAdapter(multiTypePool)

        reportViewModel.showReportEvent.onEach {
            showReport()
        }.launchIn(lifecycleScope)

        reportViewModel.chooseStudentShowVO.onEach {
            chooseReportReason(it)
        }.launchIn(lifecycleScope)

        reasonBinding.reportReasonRecyclerview.adapter=object : BaseItemAdapter(multiTypePool){
            override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Looks up the clicked row by position in the current value, so it relies on the
                // adapter holding the list that reportReason last emitted.
                reportViewModel.chooseReason(reportViewModel.reportReason.value[position])
            }
        }

        reportViewModel.reportReason.onEach {
            // Confirm stays disabled until some reason is selected, and this is what lets the
            // first call below find a selected reason.
            reasonBinding.tvConfirm.isEnabled=it.any { t->
                t.isSelected
            }
            (reasonBinding.reportReasonRecyclerview.adapter as BaseItemAdapter).setItems(it)
            (reasonBinding.reportReasonRecyclerview.adapter as BaseItemAdapter).notifyDataSetChanged()
        }.launchIn(lifecycleScope)

        reasonBinding.liveBack.setOnClickListener {
            animShowReasonView(false)
        }
        reasonBinding.tvCancel.setOnClickListener {
            rightPanelViewModel.dismissRightPanel()
        }

        reasonBinding.tvConfirm.setOnClickListener {
            // Runs the report as a cold flow so the loading dialog wraps the whole call.
            // onCompletion dismisses the dialog whether the request succeeds, fails or the early
            // return fires.
            flow<Unit> {
                // Without a chosen user the flow ends quietly: no request and no toast, though the
                // dialog still shows briefly.
                val user = choosedUser ?: return@flow
                val userName = user.nickName ?: ""
                val userId = user.userId
                val roomId = reportViewModel.roomId
                val reason = reportViewModel.reportReason.value.first { t->
                    t.isSelected
                }
                LiveRoomApis.instance.report(
                    UserReportRequest(userName,userId,roomId,reason.type)
                )
                // Reached only if report returns without throwing.
                fragmentActivity.showToast(
                    "感谢反馈，相关情况已上报主讲人"
                )
                rightPanelViewModel.dismissRightPanel()
            }.onStart {
                fragmentActivity.showLoadingDialog()
            }.onCompletion {
                fragmentActivity.dismissLoadingDialog()
            }.catchError().launchIn(lifecycleScope)

        }
    }

    /**
     * Hides the reason sheet each time, so the panel reopens on the member list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showReport(){
        rightPanelViewModel.showRightPanelContent(LiveToolType.REPORT)
        reasonBinding.root.visibility = View.GONE

       var list= when(val member=memberViewModel.listRefreshFlow.value){
            is LiveMemberViewModel.MemberListState.Empty -> {
                listOf(FooterTextItem("当前在线人数较多\n暂时无法查看成员列表", 13).apply {
                    textColor=-3551788
                    gravity= Gravity.CENTER
                    paddingBottom=20
                    height=-1
                })
            }
            else -> {
                member.list.map {
                    ReportUserItem(it.nickName?:"",it.userId){
                        // Each row carries its own callback that passes the chosen member to the
                        // view model.
                        reportViewModel.chooseUser(it)
                    }
                }
            }
        }

        (binding.reportRecyclerview.adapter as BaseItemAdapter).setItems(list)
        binding.reportRecyclerview.adapter?.notifyDataSetChanged()
    }

    /**
     * Row clicks do nothing here; member rows get their callback from showReport.
     */
    class ReportListAdapter(pd: MultiTypePool) : BaseItemAdapter(pd) {
        override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) {
        }
    }

    /**
     * Both layouts attach to container, with the reason sheet added after the list, and then the
     * flows are wired. Calling this again would inflate a second copy and add new collectors.
     */
    fun init(container: ViewGroup) {
        binding = ConanliveViewReportBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            true
        )

        reasonBinding=ConanliveViewReportReasonBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            true
        )

        initView()
    }

}

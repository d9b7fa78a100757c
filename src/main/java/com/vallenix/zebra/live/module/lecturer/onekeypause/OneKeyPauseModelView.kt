/*
 * Provides a lecturer-side one-key pause control: a button that asks for confirmation, then calls
 * OneKeyPauseViewModel.pause and shows a toast when a result arrives. init must run before
 * anything else, since it inflates the binding and wires both the click and the result collection.
 * Both view models come from the activity's ViewModelProvider, so they are shared with other
 * components of the same activity.
 */
package com.vallenix.zebra.live.module.lecturer.onekeypause

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveViewLecturerOnekeyPauseBinding
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ActivityDialogHelper
import unnamed.AlertDialogFragment.AlertDialogFragmentBuilder
import unnamed.ButtonLists
import unnamed.ResourceIdConstants
import unnamed.ConanliveDrawableRes
import unnamed.ContextColorUtils
import unnamed.DialogButtonModel
import unnamed.TextBlockItem
import unnamed.ToastUtils3
import unnamed.activity

class OneKeyPauseModelView: BaseModelView() {

    private val viewModel: OneKeyPauseViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(OneKeyPauseViewModel::class.java)
    }

    private val rightViewModel: RightPanelViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(RightPanelViewModel::class.java)
    }

    private lateinit var viewBind: ConanliveViewLecturerOnekeyPauseBinding

    /**
     * Only the confirm button is given a callback, which calls pause. The cancel button has none.
     */
    private fun showConfirmDialog() {
        ActivityDialogHelper.show(
            AlertDialogFragmentBuilder()
                .setDialogTag("OneKeyPause-Confirm")
                .addTextItem("确认暂停参与者活动吗？")
                .setContentItems(TextBlockItem("暂停后，参与者全员静音，聊天区禁言，所有进行中的互动将全部结束；直播间不会关闭，仍可继续使用", textColor = ContextColorUtils.getColor(fragmentActivity, ResourceIdConstants.common_level2_base_color)))
                .setButtonListData(ButtonLists(listOf(DialogButtonModel("取消", ButtonType.SecondaryStroke), DialogButtonModel("确认", ButtonType.Primary, {
                    viewModel.pause()
                }))))
                .build(), fragmentActivity
        )
    }

    fun init(parent: ViewGroup) {
        // Inflates straight into parent. parent must resolve to an activity, or the !! throws.
        viewBind = ConanliveViewLecturerOnekeyPauseBinding.inflate(parent.activity!!.layoutInflater, parent, true)
        viewBind.btn.setOnClickListener {
            // The right panel is dismissed before the confirmation dialog opens.
            rightViewModel.dismissRightPanel()
            showConfirmDialog()
        }
        // Each emission of pauseResultFlow shows the same toast, whatever value it carries.
        // Collection runs in lifecycleScope and ends with it.
        viewModel.pauseResultFlow.onEach {
            ToastUtils3.showToast(
                fragmentActivity,
                "已暂停参与者活动",
                iconDrawableId = ConanliveDrawableRes.svg_live_onekey_tip_iocon
            )
        }.launchIn(lifecycleScope)
    }
}

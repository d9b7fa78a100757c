/*
 * Turns failures from ReplayResourceInfoViewModel into a dialog that lets the user leave or retry
 * loading replay info. init collects errorTypeFlow in lifecycleScope and builds one dialog per
 * non-null value. The error type picks the tag, the title and which buttons appear. Each button
 * either finishes the activity or calls loadEpisodeReplayInfo again. After the non-Wi-Fi warning
 * that call passes true, and in the generic case it passes no argument.
 */
package com.vallenix.zebra.live.module.large.resource

import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AlertDialogFragment.AlertDialogFragmentBuilder
import unnamed.AppContextHolder
import unnamed.AppContextHolder.ErrorType
import unnamed.ButtonLists
import unnamed.ConanliveStringRes
import unnamed.DialogButtonModel

class ReplayResourceInfoModelView : BaseModelView() {

    /**
     * Fetched from the activity's ViewModelProvider, so it is the same instance that activity
     * holds.
     */
    private val replayResourceInfoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(ReplayResourceInfoViewModel::class.java)
    }

    /**
     * tag and dialogTitle are vals that every when branch must assign exactly once. The button
     * list is filled in display order and shown as one horizontal row.
     */
    private fun showReplayInfoNotReadyDialog(errorType: ErrorType) {
        val tag: String
        val dialogTitle: String
        val dialogButtonList = mutableListOf<DialogButtonModel>()
        when (errorType) {
            // Cancel closes the activity, and continue retries the load with true.
            ErrorType.networkNotWifi -> {
                tag = "NETWORK_NOT_WIFI_DIALOG"
                dialogTitle = AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_use_nowifi_msg)
                dialogButtonList.add(
                    DialogButtonModel(
                        AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_cancel),
                        ButtonType.SecondaryStroke,
                        onClick = {
                            fragmentActivity.finish()
                        }
                    )
                )
                dialogButtonList.add(
                    DialogButtonModel(
                        AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_study_continue),
                        ButtonType.Primary,
                        onClick = {
                            replayResourceInfoViewModel.loadEpisodeReplayInfo(true)
                        }
                    )
                )
            }
            // Offers only a single button that closes the activity, with no retry.
            ErrorType.FeatureSet -> {
                tag = "ReplayInfoNotReadyDialog"
                dialogTitle = "当前版本过低，请升级到最新版本"
                dialogButtonList.add(
                    DialogButtonModel(
                        "我知道了",
                        ButtonType.Primary,
                        onClick = {
                            fragmentActivity.finish()
                        }
                    )
                )
            }
            // Like FeatureSet, this error only allows leaving.
            ErrorType.fullDiskError -> {
                tag = "ReplayInfoNotReadyDialog"
                dialogTitle = "存储空间不足，请清理手机存储空间后重试"
                dialogButtonList.add(
                    DialogButtonModel(
                        "退出",
                        ButtonType.Primary,
                        onClick = {
                            fragmentActivity.finish()
                        }
                    )
                )
            }
            else -> {
                // Catches every other type, including ErrorType.unknown, and offers both exit and
                // retry.
                tag = "ReplayInfoNotReadyDialog"
                dialogTitle = "回放获取失败"
                dialogButtonList.add(
                    DialogButtonModel(
                        "退出",
                        ButtonType.SecondaryStroke,
                        onClick = {
                            fragmentActivity.finish()
                        }
                    )
                )
                // Retries without an argument, unlike the non-Wi-Fi branch, which passes true.
                dialogButtonList.add(
                    DialogButtonModel(
                        "重新获取",
                        ButtonType.Primary,
                        onClick = { replayResourceInfoViewModel.loadEpisodeReplayInfo() }
                    )
                )
            }
        }
        // Unlike the live download dialog, setCancelable is not called here. Every branch except
        // non-Wi-Fi shares the tag ReplayInfoNotReadyDialog.
        AlertDialogFragmentBuilder()
            .setDialogTag(tag)
            .setTitleWithGravity(dialogTitle)
            .setButtonListData(ButtonLists(horizonButtonList = dialogButtonList))
            .show(fragmentActivity)
    }

    fun init() {
        replayResourceInfoViewModel.errorTypeFlow.onEach {
            // Null means no error, so a dialog opens only for an actual error value.
            if (null != it) {
                showReplayInfoNotReadyDialog(it)
            }
        }.launchIn(lifecycleScope)
    }
}

/*
 * Links the live room's resource-info fetch to the downloader and to an error dialog. init starts
 * two collectors in lifecycleScope on LiveResourceInfoViewModel. One shows the dialog for each
 * non-null error. The other turns each emitted info list into FileResource items and hands them to
 * ResourceViewModel. The dialog's cancel button stops the downloader and closes the activity with
 * RESULT_CANCELED. Its OK button stops the downloader and starts a fresh fetch. Both view models
 * come from ViewModelProvider on fragmentActivity, so they are the instances that activity holds.
 */
package com.vallenix.zebra.live.module.large.resource

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.base.BaseActivity
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AlertDialogFragment.AlertDialogFragmentBuilder
import unnamed.AppContextHolder
import unnamed.ButtonLists
import unnamed.ConanliveStringRes
import unnamed.DialogButtonModel
import unnamed.FileResource

class LiveResourceInfoModelView : BaseModelView() {

    /**
     * Resolved on first access, so fragmentActivity must be attached by the time init or the
     * dialog first uses it.
     */
    private val liveResourceInfoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveResourceInfoViewModel::class.java)
    }
    private val resourceViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(ResourceViewModel::class.java)
    }

    /**
     * The dialog cannot be dismissed without a button. The cancel path casts fragmentActivity to
     * BaseActivity for finishWithResult, so it requires the host activity to be one.
     */
    private fun showDownloadErrorDialog() {
        AlertDialogFragmentBuilder().setCancelable(false)
            .setTitleWithGravity(AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_download_fail_message))
            .setDialogTag("DownloadErrorDialog")
            .setButtonListData(
                ButtonLists(
                    horizonButtonList = listOf(
                        DialogButtonModel(
                            AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_cancel),
                            ButtonType.SecondaryStroke,
                            onClick = {
                                resourceViewModel.cancel()
                                logger.log("exitRoom", "reason", "downloadError")
                                (fragmentActivity as BaseActivity).finishWithResult(
                                    Activity.RESULT_CANCELED,
                                    null
                                )
                            }
                        ),
                        DialogButtonModel(
                            AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_ok),
                            ButtonType.Primary,
                            onClick = {
                                resourceViewModel.cancel()
                                liveResourceInfoViewModel.init()
                            }
                        )
                    )
                )
            ).show(fragmentActivity)
    }

    fun init() {
        liveResourceInfoViewModel.errorTypeFlow.onEach {
            // The flow holds null while idle and is reset to null before each fetch, so only a
            // failure opens the dialog.
            if (null != it) {
                showDownloadErrorDialog()
            }
        }.launchIn(lifecycleScope)
        liveResourceInfoViewModel.resourceInfoFlow.onEach {
            val resourceList = arrayListOf<FileResource>().apply {
                it.forEach { resourceInfoVO ->
                    resourceInfoVO.toDownloadResource()?.let {
                        add(it)
                    }
                }
            }

            // Also runs for the flow's initial empty list, because a StateFlow delivers its
            // current value to each new collector.
            resourceViewModel.onNewResource(resourceList)
        }.launchIn(lifecycleScope)

    }
}

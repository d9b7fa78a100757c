/*
 * Drives the hands-up panel for video mic applying on the large live screen by collecting the
 * ApplyVideoUiData flow from LiveApplyVideoViewModel. Every emission refreshes the apply button
 * and the applicant count, while the right-panel hands-up content is shown or hidden only when the
 * visible flag changes. A click either cancels a pending application or runs audio, then camera,
 * permission requests that end in applyMic. init must run first, because the layout is inflated
 * lazily into the parent that init assigns.
 */
package com.vallenix.zebra.live.module.large.videomic

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveActivityLargeLiveBinding
import com.vallenix.zebra.live.databinding.ConanliveLayoutVideoMicHandsUpBinding
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.AppContextHolder
import unnamed.ConanliveStringRes
import unnamed.LiveToolType
import unnamed.PackageManagerHolder
import unnamed.PermissionUtils
import unnamed.PermissionTipHelper
import unnamed.AppToastUtils
import unnamed.ApplyVideoUiData

class LiveApplyVideoModelView : BaseModelView() {


    private lateinit var rootBinding: ConanliveActivityLargeLiveBinding
    private lateinit var handsUpParent: ViewGroup
    /**
     * Inflated and attached on first access; handsUpParent must already be set by init, or reading
     * the lateinit throws.
     */
    private val videoHandsUpBinding by lazy {
        ConanliveLayoutVideoMicHandsUpBinding.inflate(fragmentActivity.layoutInflater, handsUpParent, true)
    }

    private val rightPanelViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(RightPanelViewModel::class.java)
    }

    private val applyVideoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveApplyVideoViewModel::class.java)
    }

    /**
     * A banned user gets a toast and nothing is sent, even with a pending application; otherwise
     * the current isApplied value picks cancel or the permission-gated apply path.
     */
    private fun applyOrCancelMic() {
        if (applyVideoViewModel.applyVideoUiData.value.isBanned) {
            val msg = AppContextHolder.getApplication()
                .getString(ConanliveStringRes.conanlive_cancel_mic_by_ban)
            AppToastUtils.showToast(msg)
            return
        }

        if (applyVideoViewModel.applyVideoUiData.value.isApplied) {
            logger.log("/click/mathParentClassTime/cancelButton")
            applyVideoViewModel.cancelApplyMic()
        } else {
            logger.log("/click/mathParentClassTime/micButton")
            tryApplyMic()
        }
    }


    /**
     * Each step runs only from the previous step's granted callback: audio permission, then camera
     * permission, then applyMic.
     */
    private fun tryApplyMic() {
        logger.log("tryApplyMic")
        requestAudioPermission()
    }

    /**
     * Left untouched while applying is off or someone is on mic, since the panel is hidden then;
     * the button is selected only while the user has not applied.
     */
    private fun updateApplyButton(data: ApplyVideoUiData) {
        if (data.isEnabled && !data.isOnMic) {
            videoHandsUpBinding.applyBtn.also {
                it.text = if (data.isApplied) "取消举手" else "举手"
                it.isSelected = !data.isApplied
            }
        }
    }

    /**
     * INVISIBLE keeps the tip's space in the layout; a count of 0 hides it and a count of 3 shows
     * it.
     */
    private fun updateOnlineCount(data: ApplyVideoUiData) {
        if (!data.isEnabled) {
            return
        }
        val onlineCount = data.applyCount
        videoHandsUpBinding.title.text =
            AppContextHolder.getApplication()
                .getString(ConanliveStringRes.conanlive_hands_up_title, onlineCount)
        videoHandsUpBinding.tip.visibility = if (onlineCount <= 0) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The right panel is dismissed only when it is showing hands-up content, so hiding this panel
     * leaves another tool's content open.
     */
    private fun updateRightPanel(show: Boolean) {
        handsUpParent.visibility =
            if (show) View.VISIBLE else View.GONE
        if (show && !rightPanelViewModel.isContentShowing(LiveToolType.HANDS_UP)) {
            rightPanelViewModel.showRightPanelContent(LiveToolType.HANDS_UP)
        }
        if (!show) {
            if (rightPanelViewModel.isContentShowing(LiveToolType.HANDS_UP)) {
                rightPanelViewModel.dismissRightPanel()
            }
        }
    }

    fun init(binding: ConanliveActivityLargeLiveBinding) {
        this.rootBinding = binding
        this.handsUpParent = binding.liveHandsUpWrapper
        applyVideoViewModel.apply {
            applyVideoUiData.apply {
                // The hands-up panel is shown only while video mic applying is open and no one is on mic
                onEach {
                    updateApplyButton(it)
                    updateOnlineCount(it)
                }.map {
                    it.isEnabled && !it.isOnMic
                }.distinctUntilChanged().onEach {
                    updateRightPanel(it)
                }.launchIn(lifecycleScope)
            }

        }
        videoHandsUpBinding.applyBtn.setOnClickListener {
            applyOrCancelMic()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestAudioPermission() {
        // The first callback is the granted path and the second the denied path, as the logged
        // isGranted values show; a denial shows a tip naming the app label and ends the chain.
        PermissionUtils.request(
            fragmentActivity,
            Manifest.permission.RECORD_AUDIO
        ).onResult({
            requestVideoPermission()
            logger.log("audioPermission", "isGranted", true)
        }, {
            PermissionTipHelper.showPermissionTip(fragmentActivity,
                AppContextHolder.getApplication().getString(
                    ConanliveStringRes.conanlive_permission_tip_audio,
                    AppContextHolder.getApplication().applicationInfo.loadLabel(
                        PackageManagerHolder.getPackageManager()
                    )
                ),
                null
            )
            logger.log("audioPermission", "isGranted", false)
        })
    }

    @SuppressLint("CheckResult")
    private fun requestVideoPermission() {
        PermissionUtils.request(
            fragmentActivity,
            Manifest.permission.CAMERA
        ).onResult({
            // The confirm toast depends only on whether the request was sent; applyMic returns
            // false when applying is closed, the user has already applied, or no controller is
            // ready.
            if (applyVideoViewModel.applyMic()) {
                AppToastUtils.showToastResource(ConanliveStringRes.conanlive_mic_apply_confirm)
            }
            logger.log("videoPermission", "isGranted", true)
        }, {
            PermissionTipHelper.showPermissionTip(fragmentActivity,
                AppContextHolder.getApplication().getString(
                    ConanliveStringRes.conanlive_permission_tip_camera,
                    AppContextHolder.getApplication().applicationInfo.loadLabel(
                        PackageManagerHolder.getPackageManager()
                    )
                ),
                null
            )
            logger.log("videoPermission", "isGranted", false)
        })
    }
}

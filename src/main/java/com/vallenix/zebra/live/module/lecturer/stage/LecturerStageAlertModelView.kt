/*
 * Shows an end-of-class tip banner when the shared LiveStageViewModel's expected room stage turns
 * to post-class before the actual room stage has. init stores the banner binding and then starts
 * collecting the expected-stage flow in lifecycleScope. Each time the tip is shown it slides down
 * into place, and its close button slides it back up and hides it.
 */
package com.vallenix.zebra.live.module.lecturer.stage

import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.databinding.ConanliveViewLecturerEndClassTipsBinding
import com.vallenix.zebra.live.module.large.stage.LiveStageViewModel
import unnamed.AppContextHolder
import unnamed.addEndListener
import unnamed.dp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LecturerStageAlertModelView : BaseModelView() {

    private val liveStageViewModel: LiveStageViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveStageViewModel::class.java)
    }

    private lateinit var endClassTips: ConanliveViewLecturerEndClassTipsBinding

    /**
     * Holds the previous emission so the check reacts to a change of stage, not to a value. It is
     * null before the first emission, so a first value of PostClass never shows the tip.
     */
    private var preExpectedRoomStage: BaseRoom.RoomStage? = null

    private fun initView() {
        // Show the end-of-class tip only when the expected stage moves from pre/in class to post class
        // while the actual room stage has not reached post class yet.
        liveStageViewModel.expectedRoomStage.onEach {
            // The actual stage is read as a snapshot at each emission rather than collected, so a
            // change in the actual stage alone never shows the tip.
            val curRoomStage = liveStageViewModel.roomStage.value
            if (curRoomStage !is BaseRoom.RoomStage.PostClass &&
                (preExpectedRoomStage is BaseRoom.RoomStage.PreClass || preExpectedRoomStage is BaseRoom.RoomStage.InClass)
                && it is BaseRoom.RoomStage.PostClass
            ) {
                showEndClassTips()
            }
            // This is updated only after the check, so the check compares the new value against
            // the one before it.
            preExpectedRoomStage = it
        }.launchIn(lifecycleScope)
    }

    private fun showEndClassTips() {
        endClassTips.root.visibility = View.VISIBLE
        // Showing the tip again sets a new listener, which replaces the earlier one.
        endClassTips.ivEndClassTipsClose.setOnClickListener {
            ObjectAnimator.ofFloat(
                endClassTips.root, "translationY",
                0f, (-80f).dp(AppContextHolder.getApplication())
            ).apply {
                // The root is hidden only after the 200 ms slide up ends, so the exit stays
                // visible.
                addEndListener { endClassTips.root.visibility = View.GONE }
                duration = 200
                start()
            }
        }
        // The root is made visible first, then slides from -80dp to 0 in 200 ms.
        ObjectAnimator.ofFloat(
            endClassTips.root, "translationY",
            (-80f).dp(AppContextHolder.getApplication()), 0f
        ).apply {
            duration = 200
            start()
        }
    }

    /**
     * This must run before the flow emits, because initView and showEndClassTips use the lateinit
     * binding.
     */
    fun init(endClassTipsBinding: ConanliveViewLecturerEndClassTipsBinding) {
        endClassTips = endClassTipsBinding
        initView()
    }
}

/*
 * Replay version of PageViewModel. It builds StrokeReplayViewModel through the
 * RoomViewModelFactory service and supplies a replay controller listener. When the simulated room
 * finishes, that listener turns straight to the room's current page state instead of waiting for
 * the delayed turn.
 */
package com.vallenix.zebra.live.module.page

import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.module.stroke.StrokeReplayViewModel
import com.vallenix.zebra.live.module.stroke.StrokeViewModel
import unnamed.ReplayControllerListener
import unnamed.ReplayControllerListenerAdapter
import unnamed.ReplayCallbackProvider
import unnamed.RoomViewModelFactory

// 实例化ppt 和白板那部分的viewmodel, 主要是差异的残笔数据造成
class ReplayPageViewModel : PageViewModel(), ReplayCallbackProvider {

    override fun getReplayControllerListener(): ReplayControllerListener {
            return object : ReplayControllerListenerAdapter() {
                override fun onSimulatedRoomFinished() {
                    val room = getRoomInterface<BaseRoom>().room
                    setCurrentPage(room.currentPageState, true)
                }
            }
        }

    override val strokeViewModel: StrokeViewModel? by lazy {
        getService(RoomViewModelFactory::class.java)?.createViewModel(StrokeReplayViewModel::class.java)
    }


}

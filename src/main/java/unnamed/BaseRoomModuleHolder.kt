/*
 * Declares four nullable slots marked @RoomModule, for the entry-flow view model and model view,
 * the resource view model and the network-change notifier. @JvmField makes them plain public
 * fields with no accessors. All four start null.
 */
package unnamed

import com.vallenix.zebra.live.module.large.enterroomflow.EnterRoomFlowModelView
import com.vallenix.zebra.live.module.large.enterroomflow.EnterRoomFlowViewModel
import com.vallenix.zebra.live.module.large.network.NetworkChangeNotifyModelView
import com.vallenix.zebra.live.module.large.resource.ResourceViewModel
import com.vallenix.zebra.live.room.annotation.RoomModule

/**
 * 房间模块持有类
 */
abstract class BaseRoomModuleHolder {
    @JvmField
    @RoomModule
    var enterRoomFlowViewModel: EnterRoomFlowViewModel? = null
    @JvmField
    @RoomModule
    var resourceViewModel: ResourceViewModel? = null
    @JvmField
    @RoomModule
    var enterRoomFlowModelView: EnterRoomFlowModelView? = null

    @JvmField
    @RoomModule
    var networkChangeNotifyModelView: NetworkChangeNotifyModelView? = null
}

/*
 * Fetches the resource-info list for the current room and publishes it and any failure through two
 * state flows for LiveResourceInfoModelView.
 */
package com.vallenix.zebra.live.module.large.resource

import com.vallenix.zebra.live.conan.BaseRoom
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.network.api.LiveRoomApis
import com.vallenix.zebra.live.network.api.ResourceInfoVO
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AppContextHolder.ErrorType
import unnamed.launchSafely

class LiveResourceInfoViewModel : BaseViewModel() {

    /**
     * Stays null until a fetch fails; reset to null each time a fetch starts.
     */
    val errorTypeFlow = MutableStateFlow<ErrorType?>(null)
    /**
     * Starts as an empty list, so collectors see empty before the first fetch succeeds.
     */
    val resourceInfoFlow =
        MutableStateFlow<List<ResourceInfoVO>>(emptyList())

    fun init() {
        errorTypeFlow.value = null
        // Any exception thrown in the block is reported under getEpisodeFail and mapped to
        // ErrorType.unknown. resourceInfoFlow then keeps its previous list.
        viewModelScope.launchSafely(onError = { _, e, _ ->
            logger.addParam("ErrorType", e.message).report("getEpisodeFail")
            errorTypeFlow.value = ErrorType.unknown
        }) {
            val roomId = getRoomInterface<BaseRoom>().bundleStore.roomId
            val resourceInfoList = LiveRoomApis.instance.getRoomResourceInfo(roomId.toLong(), true)
            resourceInfoFlow.emit(resourceInfoList)
        }
    }
}

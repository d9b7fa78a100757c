/*
 * Tracks whether the room's photograph widget is open from incoming user data and uploads a
 * captured Bitmap for the current room. Widget open and close events set isOpen directly, while a
 * RoomInfo snapshot can only switch it on when a photograph widget reports OPEN status;
 * PhotoUploadModelView observes isOpen and calls the upload.
 */
package com.vallenix.zebra.live.module.large.photo

import com.vallenix.zebra.live.conan.BaseRoom
import android.graphics.Bitmap
import com.bramenia.android.common.helper.GsonHelper
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.photo.PhotographWidgetState
import com.vallenix.zebra.live.network.api.LiveRoomApis
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.PhotographCloseEvent
import unnamed.PhotographOpenEvent
import unnamed.UserDataListener
import unnamed.WidgetKeyChecker

class PhotoUploadViewModel : BaseViewModel(), UserDataListener {
    // 控制拍讲按钮的展开关闭
    val isOpen: StateFlow<Boolean> = MutableStateFlow(false)

    fun init() {}

    /**
     * Reads the room id from the room's bundle store and suspends on the API call; anything thrown
     * surfaces in the upload flow's error handler.
     */
    suspend fun doUploadPhotograph(bitmap: Bitmap) {
        val roomId = getRoomInterface<BaseRoom>().bundleStore.roomId
        LiveRoomApis.instance.uploadPhotograph(bitmap, roomId.toLong())
    }

    override fun onUserData(userData: IUserData?) {
        if (userData == null) {
            return
        }
        if (userData is WidgetEvent) {
            if (PhotographOpenEvent.isOpenUploadEvent(userData)) {
                // An open event that fails to parse is ignored.
                val event = PhotographOpenEvent.parseOpenEvent(userData) ?: return
                onOpenPhotographEvent(event)
            } else if (PhotographCloseEvent.isCloseEvent(userData)) {
                val event = PhotographCloseEvent.fromEvent(userData)
                onClosePhotographEvent(event)
            }
        } else if (userData is RoomInfo) {
            val globalWidgetState = userData.globalWidgetState
            // Widgets that are not photograph widgets, fail to parse or are not OPEN leave isOpen
            // unchanged.
            for (widgetState in globalWidgetState) {
                if (WidgetKeyChecker.isPhotograph(widgetState.widgetKey)) {
                    val photographWidgetState = GsonHelper.fromJsonElement(
                        widgetState.data,
                        PhotographWidgetState::class.java
                    )
                    if (photographWidgetState?.status == PhotographWidgetState.Status.OPEN) {
                        onOpenPhotographEvent(PhotographOpenEvent(photographWidgetState.openTime))
                    }
                }
            }
        }
    }

    /**
     * The event's contents are unused; the cast works because isOpen is created as a
     * MutableStateFlow, and setting an equal value emits nothing.
     */
    private fun onClosePhotographEvent(event: PhotographCloseEvent) {
        (isOpen as MutableStateFlow<Boolean>).value = false
    }

    private fun onOpenPhotographEvent(event: PhotographOpenEvent) {
        (isOpen as MutableStateFlow<Boolean>).value = true
    }
}

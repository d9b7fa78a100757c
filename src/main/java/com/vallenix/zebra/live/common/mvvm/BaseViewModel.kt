package com.vallenix.zebra.live.common.mvvm

import androidx.lifecycle.ViewModel
import com.vallenix.zebra.live.room.roominterface.RoomInterfaceOwner
import com.bramenia.android.metis.data.common.UnProguard
import unnamed.AppContextHolder
import unnamed.RateLimitedLogger
import unnamed.ReplayLogger
import unnamed.RoomBase
import unnamed.RoomInterface2
import unnamed.ViewModelFactory2

open class BaseViewModel : ViewModel(), UnProguard, RoomInterfaceOwner {
    val logger: ReplayLogger by lazy {
        RateLimitedLogger.forTagAndSection(this::class.simpleName ?: "")
    }

    /**
     * Must be set through inject before any room accessor is called, or those accessors throw.
     */
    private lateinit var roomInterface: RoomInterface2<out RoomBase>

    override fun <T : RoomBase> inject(roomInterface: RoomInterface2<T>) {
        this.roomInterface = roomInterface
    }

    /**
     * Unchecked cast: T is not verified, so a wrong type fails only where the result is used.
     */
    override fun <T : RoomBase> getRoomInterface() = roomInterface as RoomInterface2<T>

    /**
     * get a service from room
     */
    fun <T> getService(className: Class<T>): T? = roomInterface.serviceRegistry?.getService(className)

    /**
     * get current user id
     */
    fun getCurrentUserId() = AppContextHolder.getCurrentUser().id

    /**
     * get current user name
     */
    fun getCurrentUserName(): String = AppContextHolder.getCurrentUser().nickname

    /**
     * get current room id
     */
    val roomId get() = getRoomInterface<RoomBase>().roomInfo.roomId

    /**
     * get current teacher id
     */
    fun getTeacherId() = getRoomInterface<RoomBase>().roomInfo.teacherId

    /**
     * check if current user is teacher
     */
    fun isTeacherLecturer() = getRoomInterface<RoomBase>().roomInfo.teacherId == getCurrentUserId()

    /**
     * get ViewModel with no parameter
     */
    inline fun <reified T : ViewModel> getViewModel(): T? {
        // Null when no ViewModelFactory2 service is registered; each call asks the factory anew,
        // with no caching here.
        return getService(ViewModelFactory2::class.java)?.createViewModel(T::class.java)
    }
}

package com.vallenix.zebra.live.common.mvvm

import androidx.lifecycle.ViewModel
import com.vallenix.zebra.live.room.roominterface.RoomInterfaceOwner
import com.bramenia.android.metis.data.common.UnProguard
import unnamed.AppContextHolder
import unnamed.RateLimitedLogger
import unnamed.ReplayLogger
import com.vallenix.zebra.live.conan.BaseRoom
import unnamed.IRoomInterface
import unnamed.RoomViewModelFactory

open class BaseViewModel : ViewModel(), UnProguard, RoomInterfaceOwner {
    val logger: ReplayLogger by lazy {
        RateLimitedLogger.forTagAndSection(this::class.simpleName ?: "")
    }

    /**
     * Must be set through inject before any room accessor is called, or those accessors throw.
     */
    private lateinit var roomInterface: IRoomInterface<out BaseRoom>

    override fun <T : BaseRoom> inject(roomInterface: IRoomInterface<T>) {
        this.roomInterface = roomInterface
    }

    /**
     * Unchecked cast: T is not verified, so a wrong type fails only where the result is used.
     */
    override fun <T : BaseRoom> getRoomInterface() = roomInterface as IRoomInterface<T>

    /**
     * get a service from room
     */
    fun <T : Any> getService(className: Class<T>): T? = roomInterface.serviceRegistry.getService(className)

    /**
     * get current user id
     */
    fun getCurrentUserId() = AppContextHolder.getUser().id

    /**
     * get current user name
     */
    fun getCurrentUserName(): String = AppContextHolder.getUser().nickname

    /**
     * get current room id
     */
    val roomId get() = getRoomInterface<BaseRoom>().bundleStore.roomId

    /**
     * get current episode id (the live room's id)
     */
    val episodeId get() = getRoomInterface<BaseRoom>().bundleStore.episodeId

    /**
     * get current teacher id
     */
    fun getTeacherId() = getRoomInterface<BaseRoom>().bundleStore.teacherId

    /**
     * check if current user is teacher
     */
    fun isTeacherLecturer() = getRoomInterface<BaseRoom>().bundleStore.teacherId == getCurrentUserId()

    /**
     * get ViewModel with no parameter
     */
    inline fun <reified T : ViewModel> getViewModel(): T? {
        // Null when no RoomViewModelFactory service is registered; each call asks the factory anew,
        // with no caching here.
        return getService(RoomViewModelFactory::class.java)?.createViewModel(T::class.java)
    }
}

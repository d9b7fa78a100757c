/*
 * Base presenter that holds a view of type V and a room interface. Before attach and after detach,
 * v returns a placeholder that ViewFactory builds from getViewClass. detach also runs on the
 * lifecycle ON_DESTROY event. inject stores the room interface, and getRoomInterface, getService,
 * isTeacherLecturer and isAdmin read it.
 */
package com.vallenix.zebra.live.common.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.vallenix.zebra.live.room.roominterface.RoomInterfaceOwner
import unnamed.AppContextHolder
import unnamed.BaseView
import unnamed.HostChecker
import unnamed.PresenterLifecycle
import unnamed.IRoomInterface
import com.vallenix.zebra.live.conan.BaseRoom
import unnamed.ViewFactory

/**
 * MVP架构下P层基类
 */
abstract class BaseP<V : BaseView> : PresenterLifecycle, RoomInterfaceOwner {

    @JvmField
    protected var isAttached: Boolean = false

    /**
     * Null until inject. Calling getService or getRoomInterface before that throws, and so do
     * isTeacherLecturer and isAdmin, since they call getRoomInterface.
     */
    private var roomInterface: IRoomInterface<out BaseRoom> ?= null

    // 预置个空View，未attach或detach后使用
    private val emptyView: V = ViewFactory.create(getViewClass())

    // 真正的View
    private var currentView: V = emptyView

    val v get() = currentView

    /**
     * 子类返回View的类型
     */
    abstract fun getViewClass(): Class<V>

    /**
     * attach view
     */
    open fun attach(view: V) {
        currentView = view
        isAttached = true
    }

    /*
     detach view
     P层lifecycle观察，onDestroy时执行detach，将view恢复为空View
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun detach() {
        currentView = emptyView
        isAttached = false
    }

    override fun <T : BaseRoom> inject(roomInterface: IRoomInterface<T>) {
        this.roomInterface = roomInterface
    }

    override fun <T : BaseRoom> getRoomInterface(): IRoomInterface<T> {
        return this.roomInterface as IRoomInterface<T>
    }

    fun <T : Any> getService(className: Class<T>?) : T? {
        return roomInterface!!.serviceRegistry.getService(className!!)
    }

    /**
     * 房间用户与当前登录用户是否一致
     */
    fun isTeacherLecturer(): Boolean {
        // Compares the teacherId in the room's bundle store with the id of the logged-in user.
        return getRoomInterface<BaseRoom>().bundleStore.teacherId == AppContextHolder.getUser().id
    }

    /**
     * 房间用户是否为管理员，且当前为host
     */
    fun isAdmin() : Boolean {
        // True only when the bundle's admin flag is set and HostChecker.isHost() also returns
        // true.
        return getRoomInterface<BaseRoom>().bundleStore.isAdminEnabled && HostChecker.isHost()
    }
}

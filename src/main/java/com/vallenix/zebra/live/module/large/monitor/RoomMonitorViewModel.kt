/*
 * A view model whose init hook has an empty body, so calling it changes nothing and it keeps no
 * state.
 */
package com.vallenix.zebra.live.module.large.monitor

import com.vallenix.zebra.live.common.mvvm.BaseViewModel

/**
 * The room monitor module of the live and lecturer rooms. The code shows only its init call (no
 * reader of what it monitors), so it holds nothing more.
 */
class RoomMonitorViewModel : BaseViewModel() {
    fun init() {
    }
}

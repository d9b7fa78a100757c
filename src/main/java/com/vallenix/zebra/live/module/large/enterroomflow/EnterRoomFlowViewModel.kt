/*
 * Tracks which readiness conditions for entering a room have been reported and exposes a one-way
 * "overlay gone" flag plus the latest download progress. Callers set the required bitmask with
 * init, then report bits through enterLiveRoom. Once the reported bits equal the mask,
 * enterRoomFlowViewGone turns true and later reports are ignored. Progress defines equality, so
 * the StateFlow skips identical updates.
 */
package com.vallenix.zebra.live.module.large.enterroomflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class EnterRoomFlowViewModel: BaseViewModel() {
    val enterRoomFlowViewGone: LiveData<Boolean> =
        MutableLiveData(false)
    val enterRoomFlowProgress: MutableStateFlow<Progress> =
        MutableStateFlow(Progress(0, 0.0))

    /**
     * Bitmask of required conditions; it defaults to a single bit, so if init is never called,
     * reporting 1 alone is enough.
     */
    private var conditions = 1
    private var flag = 0

    fun init(conditions: Int) {
        this.conditions = conditions
    }

    // Each condition is a bit; the flow view is hidden once every required bit is set.
    fun enterLiveRoom(condition: Int) {
        if (isRoomEntered) {
            return
        }
        // Only adds bits not yet present, so a repeated condition cannot toggle a bit back off;
        // with conditions=3, reports 1, 1, 2 give flag 1, 1, 3.
        if ((flag and condition) == 0) {
            flag = flag xor condition
        }
        if (allReady()) {
            (enterRoomFlowViewGone as MutableLiveData).value = true
        }
    }

    /**
     * True only when flag matches conditions exactly; a reported bit outside the mask keeps it
     * false, so conditions=3 with flag 7 is never ready.
     */
    private fun allReady() = (flag xor conditions) == 0

    val isRoomEntered: Boolean
        get() {
            return enterRoomFlowViewGone.value ?: false
        }

    class Progress(var progress: Int, var speed: Double) {
        override fun toString(): String {
            return "Progress{progress=$progress, speed=$speed}"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Progress) return false

            if (progress != other.progress) return false
            // compareTo makes NaN equal NaN and 0.0 differ from -0.0, which stays consistent with
            // Double.hashCode below.
            if (speed.compareTo(other.speed) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = progress
            result = 31 * result + speed.hashCode()
            return result
        }

    }
}

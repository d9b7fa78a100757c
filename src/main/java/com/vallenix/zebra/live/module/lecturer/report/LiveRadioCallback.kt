/*
 * Listens for radio messages from the live engine and sets the view model's unhandled-report flag
 * when a matching DownMessage arrives.
 */
package com.vallenix.zebra.live.module.lecturer.report

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.DownMessage
import unnamed.UserDataListenerBase

class LiveRadioCallback(
    private val model: LecturerReportViewModel,
) : UserDataListenerBase() {
    override fun onRadio(data: IUserData?) {
        // The base handling runs first, and messages that are not DownMessage are otherwise
        // ignored.
        super.onRadio(data)
        if (data is DownMessage) {
            // A new report arrived: light the unhandled-report red dot.
            if (data.business == 40008 &&
                data.code == 1
            ) {
                model.unhandledReportRedDot.value = true
            }
        }
    }
}

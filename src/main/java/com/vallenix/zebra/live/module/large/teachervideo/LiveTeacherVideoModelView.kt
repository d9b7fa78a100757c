/*
 * Binds the shared teacher-video view to the live view model, fetched activity-scoped through
 * ViewModelProvider on each read.
 */
package com.vallenix.zebra.live.module.large.teachervideo

import androidx.lifecycle.ViewModelProvider

class LiveTeacherVideoModelView : TeacherVideoModelView() {

    override val teacherVideoViewModel: TeacherVideoViewModel
        get() = ViewModelProvider(fragmentActivity).get(LiveTeacherVideoViewModel::class.java)
}

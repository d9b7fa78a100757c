/*
 * Binds the shared teacher-video view to the replay view model, fetched activity-scoped through
 * ViewModelProvider on each read.
 */
package com.vallenix.zebra.live.module.large.teachervideo

import androidx.lifecycle.ViewModelProvider

class ReplayTeacherVideoModelView : TeacherVideoModelView() {

    override val teacherVideoViewModel: TeacherVideoViewModel
        get() = ViewModelProvider(fragmentActivity).get(ReplayTeacherVideoViewModel::class.java)
}

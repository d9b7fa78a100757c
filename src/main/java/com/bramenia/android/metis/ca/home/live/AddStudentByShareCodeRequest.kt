/*
 * Request body that carries only the role a student joins with.
 */
package com.bramenia.android.metis.ca.home.live

import unnamed.CheckableItem

data class AddStudentByShareCodeRequest(
        val joinRole: CreateLiveClassRequest.StudentRelations.LiveClassJoinRole,
) : CheckableItem()

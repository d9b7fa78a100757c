/*
 * A selectable teacher role tied to a tenant; renaming returns a copy rather than mutating.
 */
package com.bramenia.android.metis.login.api

import unnamed.CheckableItem

data class TeacherLoginUserRole(
        val name: String?,
        val schoolName: String?,
        val tenantId: Long
): CheckableItem(), LoginUserRole {
    /**
     * This object stays unchanged; use the returned role.
     */
    override fun setNickname(nickName: String): LoginUserRole {
        return copy(name = nickName)
    }

    override fun nickname(): String? {
        return name
    }

    // Teacher roles have no student account
    override fun studentAccountId(): Long {
        return -1
    }
}

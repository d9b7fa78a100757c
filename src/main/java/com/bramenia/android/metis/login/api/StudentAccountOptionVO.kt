/*
 * Holds one selectable student account with its verification, institution, class and tenant
 * details, and implements LoginUserRole so it can be handled like other login roles. Only verified
 * is mutable; other changes go through copy.
 */
package com.bramenia.android.metis.login.api

import unnamed.CheckableItem
import unnamed.StudentOptionClassInfo
import unnamed.TenantInfo

/**
 * Possible student account options
 */
data class StudentAccountOptionVO(
        val accountId: Long,
        val avatar: String?,
        val childAccount: Boolean,
        val name: String?,
        val notVerifiedChineseCharacterCount: Int,
        val notVerifiedEnglishCharacterCount: Int,
        val notVerifiedName: String?,
        var verified: Boolean,

        val createdTime: Long?,
        val inInstitution: Boolean,
        val institutionId: Long?,
        val institutionName: String?,
        val mclassName: String?,
        val mclass: StudentOptionClassInfo?,
        val tenant: TenantInfo?,
        val currentYearOnStudy: Boolean?,

        ): CheckableItem(), LoginUserRole {

    /**
     * Builds a new instance with only name replaced and leaves this one unchanged, so callers must
     * keep the returned role.
     */
    override fun setNickname(nickName: String): LoginUserRole {
        return copy(name = nickName)
    }

    override fun nickname(): String? {
        return name
    }

    /**
     * The account id is returned as it is, with no check of childAccount or verified.
     */
    override fun studentAccountId(): Long {
        return accountId
    }
}

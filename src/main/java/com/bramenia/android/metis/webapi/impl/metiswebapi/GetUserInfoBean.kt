/*
 * Supplies the current account's profile to a web page. When AccountManager reports an account,
 * values from AccountManager and AppContainer are packed into a UserInfoForMetis and sent through
 * trigger with a null code. Otherwise trigger gets code 801 and no data.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import com.bramenia.android.vgo.data.BaseData
import unnamed.AccountManager
import unnamed.AppContainer
import unnamed.TokenResolver
import unnamed.WebUserType
import unnamed.WebApiBean
import unnamed.WebApp

class GetUserInfoBean : WebApiBean() {

    fun getUserInfo(webApp: WebApp) {
        if (AccountManager.hasAccountInfo()) {
            val userId = AccountManager.getCurrentAccountId()
            val nickName = AccountManager.getDisplayName().orEmpty()
            // The avatar auth flag is simply AppContainer.isOnline(): when offline, TokenResolver
            // receives false and the encoded avatar is left blank.
            val capabilityHasAvatarAuth = AppContainer.isOnline()
            val avatarUrl = TokenResolver.resolve(AccountManager.getAvatar(), capabilityHasAvatarAuth)
                .orEmpty()
            // takeIf yields null when the flag is false, so orEmpty sends an empty string instead
            // of the encoded avatar.
            val encryptAvatar = AccountManager.getEncodedAvatar().takeIf { capabilityHasAvatarAuth }.orEmpty()
            val gradeId = AccountManager.getGradeId()
            val gradeName = AccountManager.getGradeLabel().orEmpty()
            val schoolName = AccountManager.getTenantName().orEmpty()
            // Any account for which isTeacher() is false is reported as STUDENT, with no third
            // case.
            val userType = if (AppContainer.isTeacher()) WebUserType.TEACHER else WebUserType.STUDENT
            val tenantId = AccountManager.getTenantId()
            val tenantName = AccountManager.getTenantName()
            val phaseIds = AccountManager.getPhaseIds()
            val phone = AccountManager.getPhone().orEmpty()
            val studentNumber = AccountManager.getSessionToken().orEmpty()
            // Arguments bind to UserInfoForMetis by position, so reordering either this list or
            // the constructor changes which field receives each value.
            trigger(
                webApp, null, UserInfoForMetis(
                    userId, nickName, avatarUrl, encryptAvatar, gradeId, gradeName, schoolName,
                    userType, tenantId, tenantName, phaseIds, phone, studentNumber,
                )
            )
        } else {
            // 801: no logged-in account
            trigger(webApp, 801)
        }
    }

    /**
     * Payload handed to trigger; extending BaseData is what lets trigger accept it as response
     * data.
     */
    class UserInfoForMetis(
        val userId: Long,
        val nickName: String,
        val avatarId: String,
        val avatarUrl: String,
        val gradeId: Int,
        val gradeName: String,
        val schoolName: String,
        val userType: WebUserType,
        val tenantId: Long,
        val tenantName: String,
        val phaseList: Array<Int>,
        val phone: String,
        val studentNumber: String,
    ) : BaseData()
}

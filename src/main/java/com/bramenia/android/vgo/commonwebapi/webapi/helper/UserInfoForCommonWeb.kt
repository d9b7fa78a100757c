/*
 * Immutable BaseData snapshot of a user's identity, avatar, grade, school and WebUserType; every
 * field is non-null.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import com.bramenia.android.vgo.data.BaseData
import unnamed.WebUserType

class UserInfoForCommonWeb(
    val userId: Int,
    val nickName: String,
    val avatarId: String,
    val avatarUrl: String,
    val gradeId: Int,
    val gradeName: String,
    val schoolName: String,
    val userType: WebUserType,
) : BaseData()

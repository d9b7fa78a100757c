/*
 * Exposes a role's student account id and nickname, with setNickname returning a LoginUserRole.
 */
package com.bramenia.android.metis.login.api

import com.bramenia.android.metis.data.common.UnProguard

interface LoginUserRole : UnProguard {
    fun studentAccountId(): Long

    fun nickname(): String?

    fun setNickname(nickName: String): LoginUserRole
}

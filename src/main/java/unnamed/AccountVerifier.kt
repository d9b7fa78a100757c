/*
 * Starts a phone login and decides which sub-account role to log in as. handleEvent resets the
 * session in AccountManager, then PhoneLoginHelper runs the login; inside its activity callback
 * the code either logs in with the single verified role or opens RoleSelectDialogFragment. The
 * dialog's callbacks lead to a direct login, to a name-verification dialog first, to a new
 * launchLogin after a student is bound, or, on cancel, to running handleEvent again from the start
 * with the same token and callback.
 */
package unnamed

import com.bramenia.android.metis.login.api.StudentAccountOptionVO

internal class AccountVerifier : ActivityDelegateHost() {

    override fun handleEvent(token: TokenVo, callback: LaunchResult) {
        // Falls back to an empty string when title is null. This one value is stored as the device
        // id and is also passed to PhoneLoginHelper and buildRoleItems.
        val accessToken = title ?: ""
        // The current session is cleared before the new token is stored, so a rerun from
        // cancelCallback starts from the same state as the first call.
        AccountManager.setCurrentSession(null)
        AccountManager.setAuthToken(token)
        AccountManager.setDeviceId(accessToken)

        val loginHelper = PhoneLoginHelper(
            activityDelegate, accessToken
        )

        loginHelper.launchLogin(callback) { activity ->
            // 获取子账号身份列表, 只有一个且已校验过身份时直接登录, 否则弹出身份选择弹窗
            val verifyAccountName = PhoneLoginHelper.fetchUserRoles()
            val loginRoleList = PhoneLoginHelper.buildRoleItems(verifyAccountName, accessToken)
            // Both conditions are needed for a direct login. One unverified role, or two roles
            // even when both are verified, still goes to the dialog.
            if (loginRoleList.size == 1 && loginRoleList.first().isVerified) {
                // 如果身份校验结果只有一个的话, 且已经校验过身份, 那么就直接登录
                loginHelper.loginWithRole(callback, loginRoleList.first().loginUserRole)
            } else {
                // 如果不只一个身份或者没有校验过身份, 那么需要选择子账号身份, 以及校验身份
                val roleSelectDialogFragment = RoleSelectDialogFragment()
                roleSelectDialogFragment.isCancelable = true
                roleSelectDialogFragment.roleItemSource.value = loginRoleList
                // 处理用户选择的身份结果, 已经校验了身份的话, 就直接登录, 否则先校验后登录.
                roleSelectDialogFragment.roleSelectedCallback = { role ->
                    if (role.isVerified) {
                        // 已经校验过身份的话, 直接登录喽~
                        loginHelper.loginWithRole(callback, role.loginUserRole)
                    } else {
                        // The role dialog is not dismissed here. The verify dialog is shown on the
                        // same activity, and login starts only from its onVerified callback.
                        val dialog = RoleNameVerifyDialog()
                        dialog.data = role
                        // 绑定校验身份后登录的回调
                        dialog.onVerified = {
                            role.isVerified = true
                            loginHelper.loginWithRole(callback, role.loginUserRole)
                        }
                        ActivityDialogHelper.show(dialog, activity)
                    }
                }

                // 绑定结果返回后重新走登录流程, 优先使用已有的学生账号
                roleSelectDialogFragment.bindCallback = { dialogResult, name ->
                    loginHelper.launchLogin(callback) {
                        // 在已有学生账号中查找绑定的账号, 找不到时新建一个
                        val studentAccount = AccountManager.studentAccounts.firstOrNull { item ->
                            item.accountId == dialogResult.studentId
                        }
                        // When no stored student account matches studentId, a new option is built
                        // from the bind result's studentId and the returned name, and the other
                        // arguments are fixed literals.
                        loginHelper.loginWithRole(
                            callback, studentAccount
                                ?: StudentAccountOptionVO(
                                    dialogResult.studentId, null, true, name, 0, 0, null, true, null, true,
                                    0L, null, null, null, null, null
                                )
                        )
                    }
                }

                // 关闭弹窗后重新走一遍流程
                roleSelectDialogFragment.cancelCallback = {
                    roleSelectDialogFragment.dismiss()
                    handleEvent(token, callback)
                }
                // Back press closes the logging-in dialog; the login page underneath stays open.
                roleSelectDialogFragment.backPressedCallback = {
                    LoginDialogHelper.dismiss()
                }

                ActivityDialogHelper.show(
                    roleSelectDialogFragment, activity
                )
            }
        }
    }
}

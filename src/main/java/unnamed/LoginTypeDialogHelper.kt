/*
 * Lets the user pick a login method from a choice dialog. When the pick differs from the current
 * type, it calls emitSendCode and then setStep with the chosen type's number.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

object LoginTypeDialogHelper {
    
    fun showLoginTypeDialog(
        activity: FragmentActivity,
        model: SmsLoginViewModel,
        loginType: Int
    ) {
        val allLoginTypes = mutableListOf(
            "验证码登录" to 2,
            "密码登录" to 1,
        )
        // The student-ID entry is put first when isStudentIdLoginEnabled returns false, giving
        // three items instead of two.
        if (!LoginConfig.isStudentIdLoginEnabled()) {
            allLoginTypes.add(0, "学号登录" to 4)
        }

        KeyboardUtils.hideKeyboard(activity, activity.currentFocus)

        val dialog = ChoiceDialogFragment().apply {
            items = allLoginTypes.map { it.first }
            // This is -1 when loginType matches no entry, for example 4 when the student-ID item
            // was not added.
            selectedIndex = allLoginTypes.indexOfFirst { it.second == loginType }
            onItemClick = { position ->
                if (allLoginTypes[position].second != loginType) {
                    model.emitSendCode()
                    model.setStep(allLoginTypes[position].second)
                }
            }
        }

        ActivityDialogHelper.show(dialog, activity)
    }
}

package unnamed

import kotlin.Result
import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.login.api.LoginUserRole

/**
 * One selectable login role. Subclasses supply display data, role matching and the login flow.
 */
abstract class LoginRoleProvider {

    /**
     * 是否可用
     */
    abstract val isEnabled: Boolean

    /**
     * Signs the user out and leads back to the login page.
     */
    abstract fun kickOut()

    /**
     * 唯一标识
     */
    abstract val type: Int

    /**
     * 展示标题
     */
    abstract val title: String

    /**
     * 提示
     */
    abstract val hint: String?

    /**
     * 角色图标类型
     */
    @get:DrawableRes
    abstract val iconRes: Int

    /**
     * Factory for the login route used by this role.
     */
    abstract val loginSource: LoginRouterFactory

    /**
     * role是否支持
     */
    abstract fun isRoleSupported(loginUserRole: LoginUserRole): Boolean

    /**
     * 角色对应的额外参数
     */
    abstract val extras: Map<String, String>

    /**
     * 是否需要同意协议
     */
    open val needsAgreement: Boolean get() = true

    /**
     * 是否可跳过
     */
    open val isSkippable: Boolean get() = true

    /**
     * 是否是默认选中角色
     */
    open val isDefault: Boolean get() = false

    /**
     * Whether a request for this role is in progress.
     */
    abstract val isLoading: Boolean

    /**
     * req code
     */
    abstract suspend fun requestCode()

    /**
     * Runs the login against the given activity; the outcome comes back inside the Result instead
     * of as a thrown exception.
     */
    abstract suspend fun loginWith(activity: FragmentActivity): Result<Boolean>

    /**
     * 是否可见
     */
    abstract val isVisible: Boolean

    /**
     * 附属信息
     */
    abstract val userInfo: ActivityDelegateHost?

    /**
     * Opens the agreement at [url].
     */
    abstract fun openAgreement(
        activity: Activity,
        url: String
    )

    /**
     * Opens the phone number settings; [phone] is the number typed on the login page.
     */
    abstract fun openPhoneSetting(
        activity: Activity,
        phone: String
    )

}

package unnamed

import android.content.Context
import com.bramenia.android.metis.flavormanager.ui.MetisRotateLoadingLayout
import com.bramenia.android.metis.list.ui.refresh.LoadingLayout
import com.bramenia.android.metis.login.api.LoginUserRole
import com.bramenia.android.metis.login.api.TeacherLoginUserRole
import org.koin.core.component.get
import org.koin.core.qualifier.named

class TeacherAppConfig : BaseLoginPageConfig("示例学堂老师版", "0") {

    override val enabled: Boolean = true

    override val userRole: UserRole = UserRole.TEACHER

    /**
     * open inside a final class has no effect; the policy pages below are built from this path.
     */
    open val baseUrl: String = HostConfig.metisBaseUrl + "/policy"
    override val privacyUrl: String = "$baseUrl/privacy-teacher.html"
    override val childPrivacyUrl: String = "$baseUrl/child-privacy-teacher.html"
    override val userAgreementUrl: String = "$baseUrl/agreement-teacher.html"
    override val infoUrl: String = HostConfig.metisBaseUrl + "/metish5/#/policy/personal-info-collection-list"
    override val thirdPartyUrl: String = "$baseUrl/third-party-info-sharing.html"
    override val shareInfo: ShareConfig = ShareConfig(
            R.drawable.ic_share,
            "YOUR_QQ_APP_ID",
            "YOUR_WECHAT_APP_ID"
    )

    override fun createApi(): AppLinks {
        return AppLinks(HostConfig.wwwBaseUrl + "/zhixue/help#/start", "learning-app.example/#/download", "metish5")
    }

    override fun canLogin(loginUserRole: LoginUserRole): Boolean {
        // Only teacher roles with a positive tenantId may log in; other roles and a tenantId of
        // zero or less are refused.
        return loginUserRole is TeacherLoginUserRole
                && loginUserRole.tenantId > 0
    }

    override fun createLoadingLayout(context: Context): LoadingLayout {
        return MetisRotateLoadingLayout(context)
    }

    /**
     * The join route gets both modifiers, extra wrapped around base; the create route gets only
     * the base modifier. They are built on first read: the login wrapper needs this variant
     * (AppContainer's) and is set only after the variant is made (MetisRouterSetup).
     */
    override var routes: List<UriRouteMatcher>? = null
        get() = field ?: listOf(
        RouteModifiers.applyExtra(RouteModifiers.applyBase(RouteMatchers.from(
            LiveJoinRoute()
        ))),
        RouteModifiers.applyBase(RouteMatchers.from(
            LiveCreateRouteHandler()
        ))
    ).also { field = it }

    override fun createRouterFactory(): SchoolRepository {
        // Resolved from Koin by the qualifier name, so a definition with exactly that name must be
        // registered.
        return get(named("metis_school_rep"))
    }

    /**
     * Returns a footer built from the loading animation rather than null, so list pages show
     * a load-more footer.
     */
    override fun loadMoreFooterProvider(): ViewHolderFactory? {
        return FooterFactory.createLoadingConfig(R.drawable.metis_foot_loading).build()
    }
}

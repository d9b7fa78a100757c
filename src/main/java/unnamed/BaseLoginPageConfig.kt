/*
 * Holds per-app settings for the login pages: agreement links and titles, state-view images,
 * routing, request headers and on/off flags that subclasses override. Subclasses must supply
 * shareInfo, userRole and createLoadingLayout, and callers that reach createApi or createUiConfig
 * need an override, because the base versions throw. The three title getters build on serviceName,
 * and buildAgreementText joins them with the matching URLs into one HTML-link string.
 */
package unnamed

import android.content.Context
import com.bramenia.android.metis.list.ui.refresh.LoadingLayout
import com.bramenia.android.metis.login.api.LoginUserRole
import org.koin.core.component.KoinComponent

/**
 * Implements KoinComponent, so subclasses can get dependencies through Koin.
 */
abstract class BaseLoginPageConfig(internal val appName: String, internal val caid: String) : KoinComponent {
  open val enabled = true

  open var listener: ViewHolderFactory? = null
  open var currentUser: ActivityDelegateHost? = null
  open var timestamp: Long? = null
  open var agreed = false
  open var pageConfig: HomeTab? = null
  open var routes: List<UriRouteMatcher>? = null

  /**
   *页面的配置文案
   */
  open val serviceName: String = "示例平台"
  open val userAgreementUrl: String = ""
  open val privacyUrl: String = ""
  open val childPrivacyUrl: String = ""
  open val otherUrl: String = ""
  open val thirdPartyUrl: String = ""
  open val infoUrl: String = ""
  /** Icon and app ids for sharing to QQ and WeChat. */
  abstract val shareInfo: ShareConfig
  open val footerText: String = ""
  open val loadingVisible = true
  open val closeable = true
  open val dismissable = true
  open val stateView: StateViewConfig = StateViewConfig(
    defaultLoadingStateImageResId = R.drawable.drawable_state_loading,
    defaultLoadFailStateImageResId = R.drawable.image_state_failed,
    defaultEmptyStateImageResId = R.drawable.image_state_empty,
    stateViewLayoutFactory = StateViewManager.DefaultStateViewFactory()
  )
  open val router: LoginRouterFactory = LoginRouterFactory.DirectRouterFactory
  /**
   * A fixed pair of -1 and an empty string; it is not open, so subclasses cannot change it.
   */
  internal val errorChannel = -1 to ""
  open val headers: Map<String, String> = emptyMap()
  open val enableBack = true

  /**
   * Computed on each get, so it follows a subclass's overridden serviceName instead of the
   * default.
   */
  val childPrivacyTitle
    get() = "${serviceName}儿童隐私保护政策"
  val userAgreementTitle
    get() = "${serviceName}用户协议"
  val privacyTitle
    get() = "${serviceName}隐私政策"

  /**
   * Reads the titles and URLs at call time, so subclass overrides show up here; with the default
   * empty URLs each href is empty.
   */
  fun buildAgreementText(): String {
    return "我已阅读并同意 <a href=$userAgreementUrl>《$userAgreementTitle》</a><a href=$privacyUrl>《$privacyTitle》</a><a href=$childPrivacyUrl>《$childPrivacyTitle》</a>"
  }

  /**
   * Allows every role by default; override to refuse some.
   */
  open fun canLogin(loginUserRole: LoginUserRole) = true

  /**
   * Returns the router unchanged by default; override to wrap or replace it.
   */
  open fun wrapRouter(realRouter: Router): Router = realRouter

  /**
   * The base version always throws a RuntimeException, so any subclass whose callers reach this
   * must override it.
   */
  open fun createApi(): AppLinks {
    throw RuntimeException("请确认你的实现!")
  }

  /**
   * Throws the same way as createApi unless overridden.
   */
  open fun createUiConfig(): MetisStudentUiConfig {
    throw RuntimeException("请确认你的实现!")
  }

  abstract fun createLoadingLayout(context: Context): LoadingLayout

  /** The school search repository of the variant's school picker. */
  open fun createRouterFactory(): SchoolRepository = SchoolRepository()

  abstract val userRole: UserRole

  /** The footer rows of paged lists; null keeps the default text footer. */
  open fun loadMoreFooterProvider(): ViewHolderFactory? = null

}

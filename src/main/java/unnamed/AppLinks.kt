package unnamed

import com.bramenia.android.metis.ca.home.HomeTabType

/**
 * The variant's web links (BaseLoginPageConfig.createApi, read as AppContainer.config): the help
 * centre page, the app download page and the path prefix of the app's H5 pages.
 */
class AppLinks(
    val helpCenterUrl: String,
    val downloadUrl: String,
    val h5UrlPrefix: String,
    /** Which home tabs the variant shows; all by default. */
    val homeTabFilter: (HomeTabType) -> Boolean = { true }
)

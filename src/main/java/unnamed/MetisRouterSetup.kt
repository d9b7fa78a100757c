package unnamed

import com.bramenia.android.metis.appconfig.AppConfig

object MetisRouterSetup {

    fun initRouters() {
        // Routes registered under the app name and "metis" pass through wrapRouter, so each
        // gets a LoginRequiredRouter around the container's router.
        LoginRouter.register(AppConfig.appName, "metis") {
            wrapRouter(it)
        }
        PageRouter.instance.run {
            // Handlers are added in this order, followed by the matchers from AppContainer, then
            // ExternalRouterItem; wrappers nest from the inside out, so the login wrapper
            // (wrapWithFactory) is applied before the scheme wrapper around each handler.
            add(UriRouteHandler2())
                .add(
                    OpenWebViewRouteHandler().wrapWithFactory().wrapScheme().wrapHostAny().wrapLegacy().wrapNative()
                )
            .add(
                FallbackRouteHandler().wrapScheme().wrapHostAny()
            )
            // This add runs on the PageRouter instance inside run, continuing the same registration
            // sequence.
            add(
                HomeRouteHandler().wrapWithFactory().wrapScheme().wrapNative()
            ).add(
                ChatRouteHandler().wrapWithFactory().wrapScheme()
            )
            .add(
                ReportRouteHandler().wrapWithFactory().wrapScheme()
            )
            .add(
                RoomRouteHandler().wrapWithFactory().wrapScheme()
            )
            .add(
                LiveReplayRouter().wrapWithFactory().wrapScheme()
            )
                .add(LoginUriHandler())
            .add(
                PhotoRouteHandler().wrapWithFactory().wrapScheme()
            )
            .add(
                VideoPlayerRoute().wrapWithFactory().wrapScheme()
            )
            .add(
                ScanRouteHandler().wrapWithFactory().wrapScheme()
            )
                .add(
                    VirtualEnvRouteHandler().wrapScheme().wrapNative()
                )
            .apply {
                // Skipped when the container provides no matchers.
                AppContainer.uriMatchers?.forEach {
                    add(it)
                }
            }
        }
        PageRouter.instance.add(ExternalRouterItem())
    }

    /**
     * Returns the container's router for realRouter wrapped so login requirements are applied
     * first.
     */
    fun wrapRouter(realRouter: Router): WrappedRouter {
        return LoginRequiredRouter(
            AppContainer.createRouter(realRouter)
        )
    }
}

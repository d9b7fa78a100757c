package unnamed

import com.bramenia.android.metis.appconfig.AppConfig

object MetisRouterSetup {

    fun initRouters() {
        // Routes registered under the app name and "metis" pass through wrapRouter, so each
        // gets a LoginRequiredRouter around the container's router.
        LoginRouter.register(AppConfig.appName, "metis") {
            wrapRouter(it)
        }
        Router2.instance.run {
            // Handlers are added in this order, followed by the matchers from AppContainer, then
            // ExternalRouterItem; wrappers nest from the inside out, so guardB is applied before
            // wrapB around each handler.
            add(UriRouteHandler2())
                .add(
                    wrapC(
                        guardA(
                            wrapA(
                                wrapB(
                                    guardB(OpenWebViewRouteHandler())
                                )
                            )
                        )
                    )
                )
            .add(
                wrapA(
                    wrapB(
                        FallbackRouteHandler()
                    )
                )
            )
            // This add runs on the Router2 instance inside run, continuing the same registration
            // sequence.
            add(
                wrapC(
                    wrapB(
                        guardB(HomeRouteHandler())
                    )
                )
            ).add(
                wrapB(
                    guardB(ChatRouteHandler())
                )
            )
            .add(
                wrapB(
                    guardB(ReportRouteHandler())
                )
            )
            .add(
                wrapB(
                    guardB(LiveReplayRouter())
                )
            )
                .add(LoginUriHandler())
            .add(
                wrapB(
                    guardB(PhotoRouteHandler())
                )
            )
            .add(
                wrapB(
                    guardB(VideoPlayerRoute())
                )
            )
            .add(
                wrapB(
                    guardB(ScanRouteHandler())
                )
            )
                .add(
                    wrapC(
                        wrapB(VirtualEnvRouteHandler())
                    )
                )
            .apply {
                // Skipped when the container provides no matchers.
                AppContainer.uriMatchers?.forEach {
                    add(it)
                }
            }
        }
        Router2.instance.add(ExternalRouterItem())
    }

    /**
     * Returns the container's router for realRouter wrapped so login requirements are applied
     * first.
     */
    fun wrapRouter(realRouter: CombinedCallbacks): MarkerHost {
        return LoginRequiredRouter(
            AppContainer.createRouter(realRouter)
        )
    }
}

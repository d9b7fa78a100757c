/*
 * Routes /videoPlayer links to the full-screen MP4 replay, and accepts a link only when its url
 * query parameter is not blank.
 */
package unnamed

import android.net.Uri

class VideoPlayerRoute : PathRouteHandler("/videoPlayer") {

    override fun acceptsUri(uri: Uri): Boolean {
        val url = uri.getQueryParameter("url")
        return !url.isNullOrBlank()
    }

    override fun handleRoute(context: RouterContext, uri: Uri): Boolean {
        // A missing title parameter becomes an empty title.
        Navigator.openReplay(
            context, FullScreenMp4ReplayData(
                uri.getQueryParameter("url")!!,
                uri.getQueryParameter("title") ?: "",
                logParams = LogParamsParser.parse(uri.getQueryParameter("logParams"))
            )
        )
        return true
    }
}

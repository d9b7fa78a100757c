/*
 * A single method: an implementation claims a list of urls by returning true.
 */
package unnamed

import android.app.Activity

/** Takes the urls a web page opens that are not web urls (app schemes); true when handled. */
interface UrlInterceptor {
    fun handleUrls(activity: Activity, urls: List<String>): Boolean
}

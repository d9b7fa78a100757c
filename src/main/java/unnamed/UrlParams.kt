package unnamed

import android.net.Uri

/** Adds [key]=[value] to each url that lacks the parameter; a null or blank value adds nothing. */
fun List<String>.addKeyFromParam(key: String, value: String?): List<String> {
    if (value.isNullOrBlank()) return this
    return map { url ->
        val uri = Uri.parse(url)
        if (uri.getQueryParameter(key) != null) url else uri.buildUpon().appendQueryParameter(key, value).build().toString()
    }
}

/** Query parameters a log SDK adds to the URLs of its own endpoints (host list, upload stream). */
interface UrlParams {
    fun toParams(): Map<String, String>
}

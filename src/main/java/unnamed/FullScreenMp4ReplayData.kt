/*
 * Holds a url, a title and optional display and logging fields. isValid accepts it only when url
 * has a non-whitespace character.
 */
package unnamed

import java.io.Serializable

data class FullScreenMp4ReplayData(val url: String, val title: String, val thumb: String? = null, val seek: Int? = null,
                                   val orientation: String? = null, val logParams: Map<String, String>? = null) : BaseData(),
        Serializable {
    override fun isValid() = !this.url.isBlank()
}

/*
 * Keep-annotated model that pairs base hosts and a path with a virtual host.
 */
package com.bramenia.android.vgo.virtual.env.kit.model

import androidx.annotation.Keep

@Keep
class VenHost(
    var baseHosts: List<String>?,
    var path: String = "",
    var virtualHost: String?,
)

/*
 * Mutable BaseData record that carries only an optional image id.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.data

import com.bramenia.android.vgo.data.BaseData

class ShareInfo : BaseData() {
    var imageId: String? = null
}

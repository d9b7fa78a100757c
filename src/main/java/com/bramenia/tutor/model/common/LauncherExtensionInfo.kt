/*
 * Names a launcher extension with its icon bytes and a start parameter string.
 */
package com.bramenia.tutor.model.common

import com.vallenix.tutor.common.model.BaseData

class LauncherExtensionInfo(
    val name: String,
    val icon: ByteArray,
    val startParameter: String
) : BaseData() {

    companion object {
    }
}

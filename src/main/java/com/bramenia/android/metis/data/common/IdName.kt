/*
 * An open, Serializable id and name pair whose fields can be reassigned.
 */
package com.bramenia.android.metis.data.common

import java.io.Serializable
import unnamed.CheckableItem

open class IdName(
    var id: Int,
    var name: String,
) : CheckableItem(), Serializable

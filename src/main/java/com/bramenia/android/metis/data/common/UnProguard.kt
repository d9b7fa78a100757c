package com.bramenia.android.metis.data.common

import java.io.Serializable

/**
 * 标记接口，标识不需要混淆
 */
interface UnProguard: Serializable

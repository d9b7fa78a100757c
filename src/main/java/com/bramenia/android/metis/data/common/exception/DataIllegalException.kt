package com.bramenia.android.metis.data.common.exception

import java.io.IOException

/**
 * 数据不合法时抛出的异常
 */
class DataIllegalException @JvmOverloads constructor(
        message: String? = null,
        cause: Throwable? = null,
        val url: String? = null
) : IOException(message, cause)

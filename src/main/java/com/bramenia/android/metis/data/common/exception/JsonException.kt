/*
 * IOException with an optional message and cause, and Java overloads for both.
 */
package com.bramenia.android.metis.data.common.exception

import java.io.IOException

class JsonException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null): IOException(message,cause)

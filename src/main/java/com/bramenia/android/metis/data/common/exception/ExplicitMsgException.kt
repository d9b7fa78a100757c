/*
 * IOException that also carries a code string and a URL.
 */
package com.bramenia.android.metis.data.common.exception

import java.io.IOException

class ExplicitMsgException(val code: String, message: String?, val url: String) : IOException(message)

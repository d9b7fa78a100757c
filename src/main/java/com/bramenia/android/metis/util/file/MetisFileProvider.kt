/*
 * Extends the AndroidX FileProvider unchanged, adding no members or behavior.
 */
package com.bramenia.android.metis.util.file

import androidx.core.content.FileProvider

class MetisFileProvider : FileProvider()

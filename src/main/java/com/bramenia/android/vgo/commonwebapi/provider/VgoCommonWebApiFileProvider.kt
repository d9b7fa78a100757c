/*
 * Declares an unchanged FileProvider subclass, giving the module its own provider class.
 */
package com.bramenia.android.vgo.commonwebapi.provider

import androidx.core.content.FileProvider

class VgoCommonWebApiFileProvider : FileProvider()

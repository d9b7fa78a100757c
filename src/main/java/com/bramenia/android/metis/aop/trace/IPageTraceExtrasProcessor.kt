package com.bramenia.android.metis.aop.trace

import android.os.Bundle
import unnamed.IPageTraceProcessor

/**
 * 获取页面extras中的参数
 */
interface IPageTraceExtrasProcessor : IPageTraceProcessor {

    /**
     * Returns the page's tracking parameters read from the given extras.
     */
    fun processExtras(bundle: Bundle): Map<String, String?>
}

/*
 * Declares a service contract that turns a page's Bundle extras into string key-value pairs.
 */
package com.bramenia.android.metis.aop.trace

import android.os.Bundle
import unnamed.ServiceInterface

/**
 * 获取页面extras中的参数
 */
interface IPageTraceExtrasProcessor : ServiceInterface {

    fun processExtras(bundle: Bundle): Map<String, String?>
}

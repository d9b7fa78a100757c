package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.WebApiBean

/**
 * 关闭 loading
 */
class DismissLoadingBean : WebApiBean()

/*
 * Holds the optional title and integer loadingType of a show-loading request; it has no behaviour.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.WebApiBean

class ShowLoadingBean(val title: String?, val loadingType: Int) : WebApiBean()

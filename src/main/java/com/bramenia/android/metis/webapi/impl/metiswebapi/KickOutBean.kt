/*
 * An empty WebApiBean subclass that adds no members or behaviour.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.WebApiBean

class KickOutBean : WebApiBean()

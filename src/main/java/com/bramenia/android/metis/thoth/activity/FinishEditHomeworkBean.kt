package com.bramenia.android.metis.thoth.activity

import unnamed.WebApiBean

/**
 * Marker bean that CompositionWebAppActivity matches to return its result.
 */
class FinishEditHomeworkBean : WebApiBean()

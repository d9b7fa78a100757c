package com.bramenia.android.metis.thoth.activity

import com.bramenia.android.metis.webapp.JsBridgeBean

/**
 * Marker bean with no fields; its type alone tells the web page that editing is finished.
 */
class FinishEditHomeworkBean : JsBridgeBean()

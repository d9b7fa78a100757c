/*
 * Builds the student composition Retrofit service from the shared factory and the configured base
 * URL, for HomeStuAICompositionApi's lazy field.
 */
package com.bramenia.android.metis.ca.home.composition.stu.api

import unnamed.ApiConfig
import unnamed.RetrofitFactory

internal fun createService(): HomeStuAICompositionApi.HomeStuAICompositionService {
    return RetrofitFactory.createService(
        HomeStuAICompositionApi.HomeStuAICompositionService::class.java,
        ApiConfig.getBaseUrl()
    )
}

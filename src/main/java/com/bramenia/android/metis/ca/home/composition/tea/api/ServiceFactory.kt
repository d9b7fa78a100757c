/*
 * Builds the teacher composition Retrofit service from the shared factory and the configured base
 * URL, for HomeTeaAICompositionApi's lazy field.
 */
package com.bramenia.android.metis.ca.home.composition.tea.api

import unnamed.ApiConfig
import unnamed.RetrofitFactory

internal fun createService(): HomeTeaAICompositionApi.HomeTeaAICompositionService {
    return RetrofitFactory.createService(
        HomeTeaAICompositionApi.HomeTeaAICompositionService::class.java,
        ApiConfig.getBaseUrl()
    )
}

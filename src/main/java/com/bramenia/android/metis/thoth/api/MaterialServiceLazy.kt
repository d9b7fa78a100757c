/*
 * Function object handed to `lazy` in MaterialApi. When invoked, it asks RetrofitFactory for a
 * MaterialService bound to `HostConfig.thothBaseUrl`.
 */
package com.bramenia.android.metis.thoth.api

import com.bramenia.android.metis.thoth.api.MaterialApi.MaterialService
import unnamed.HostConfig
import unnamed.RetrofitFactory

object MaterialServiceLazy : () -> MaterialService {

    override fun invoke(): MaterialService = RetrofitFactory.createService(
        MaterialService::class.java,
        HostConfig.thothBaseUrl
    )
}

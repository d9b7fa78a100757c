/*
 * Gathers network diagnosis output for one host: ping and tracert lines, local gateway, DNS,
 * network type and related requests.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class NetDiagnosisResult(
        val host: String,
        val ping: List<String>,
        val tracert: List<String>,
        val localGateway: String,
        val localDns: String,
        val networkType: String,
        val requests: List<NetDiagnosisRequest>
) : BaseData()

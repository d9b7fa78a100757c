/*
 * Backend replacement, feedback (part of BackendServer): a report (FeedbackPostBean: content, extra, tagIds, bizId)
 * posted for a biz is kept with its account; `FeedbackReportApi.reports(state)` lists them. The app reads no body.
 */
package backend

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

object FeedbackReportApi : BackendPart {

    class Report(val biz: String, val accountId: Long?, val body: JsonObject)

    class Store {
        val reports = CopyOnWriteArrayList<Report>()
    }

    fun reports(state: BackendState): List<Report> = state.part(Store::class) { Store() }.reports

    override fun register(server: BackendServer) {
        server.route("POST", "/metis-studium-feedback/android/report/{biz}") { call ->
            val body = call.json().takeIf { it.isJsonObject }?.asJsonObject ?: return@route Reply.fail("400", "内容为空")
            state(call).reports += Report(call.params["biz"]!!, call.accountId, body)
            Reply.ok(null)
        }
    }

    private fun state(call: Call) = call.state.part(Store::class) { Store() }
}

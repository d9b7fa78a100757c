/*
 * Backend replacement (see BackendServer), config part: the feature configs the app reads at start and on login
 * (FeatureConfigHelper: home tabs and flags, from the seed's "featureConfigs", kept in state), the parent
 * verification state (ParentAuthApi), the school search of the school picker (SchoolsApi) and the commons user
 * context the essay pages read (ThothCommonApi).
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

class ConfigState(seed: JsonObject) {
    /** featureKey -> configKey -> value (text, number, list or object); "{host}" in a text stands for the server. */
    val features: MutableMap<String, MutableMap<String, JsonElement>> = ConcurrentHashMap<String, MutableMap<String, JsonElement>>().apply {
        seed.getAsJsonObject("featureConfigs")?.entrySet()?.forEach { (feature, configs) ->
            put(feature, ConcurrentHashMap(configs.asJsonObject.entrySet().associate { it.key to it.value }))
        }
    }

    /** Account id -> parent verification state (0 until verified). */
    val parentAuth = ConcurrentHashMap<Long, Int>()
}

object ConfigApi : BackendPart {
    private fun config(call: Call) = call.state.part(ConfigState::class) { ConfigState(call.state.seed) }

    override fun register(server: BackendServer) {
        server.route("GET", "/metis-feconfig/android/feature-configs/v2/by-feature") { call ->
            val feature = call.query["featureKey"].orEmpty()
            val items = config(call).features[feature]?.map { (key, value) ->
                val resolved = if (value.isJsonPrimitive && value.asJsonPrimitive.isString)
                    Reply.toTree(value.asString.replace("{host}", call.server.baseUrl)) else value
                mapOf("configKey" to key, "value" to resolved)
            }
            Reply.ok(mapOf(feature to items))
        }

        server.route("GET", "/metis-studium-iks/android/authenticate") { call ->
            val account = call.accountId ?: return@route Reply.status(401, "not signed in")
            Reply.ok(config(call).parentAuth[account] ?: 0)
        }

        // The schools whose name holds the keyword, 20 a page (pages from 0), the keyword's places highlighted.
        server.route("GET", "/metis-crm/android/tenant/open") { call ->
            val keyword = call.query["keyword"].orEmpty()
            val page = call.query["page"]?.toIntOrNull() ?: 0
            val schools = listOf(call.state.seed.getAsJsonObject("institution")).filter { it["name"].asString.contains(keyword) }
            val pageSize = 20
            val list = schools.drop(page * pageSize).take(pageSize).map { school ->
                val name = school["name"].asString
                val region = school.getAsJsonArray("region")
                mapOf(
                    "id" to school["id"].asLong, "name" to name, "regionFullName" to school["regionFullName"].asString,
                    "regionDetail" to mapOf("first" to region[0], "second" to region[1], "third" to region[2]),
                    "highlights" to if (keyword.isEmpty()) emptyList() else listOf(mapOf("start" to name.indexOf(keyword), "len" to keyword.length))
                )
            }
            val totalPage = (schools.size + pageSize - 1) / pageSize
            Reply.ok(mapOf("list" to list, "pageInfo" to mapOf("currentPage" to page, "pageSize" to pageSize, "totalItem" to schools.size, "totalPage" to totalPage)))
        }

        // The signed-in teacher, the institution and the classes taught; the school year and term from today's date.
        server.route("GET", "/metis-thoth/android/commons/user/context") { call ->
            val account = call.accountId ?: return@route Reply.status(401, "not signed in")
            val seed = call.state.seed
            val teacher = seed.getAsJsonObject("teacher")
            val institution = seed.getAsJsonObject("institution")
            val today = Calendar.getInstance()
            val month = today.get(Calendar.MONTH) + 1
            val classes = seed.getAsJsonArray("classes").map { it.asJsonObject }.map {
                mapOf("id" to it["id"].asLong, "name" to it["name"].asString, "grade" to it["grade"].asInt, "phaseId" to "1")
            }
            Reply.ok(mapOf(
                "muid" to account.toString(), "userName" to teacher["nickname"].asString, "userRole" to "TEACHER",
                "institutionId" to institution["id"].asString, "institutionName" to institution["name"].asString,
                "phaseList" to listOf("1"), "year" to today.get(Calendar.YEAR) - if (month < 8) 1 else 0,
                "semester" to if (month in 2..7) "2" else "1", "chineseTeachClasses" to classes, "mclass" to null,
                "educationalSystem" to "0"
            ))
        }
    }
}

/*
 * Picks a log host at random and builds the stream URL on it, keeping that choice for the rest of
 * the instance's life. resolveHost reads a host list saved in SharedPreferences, with separate
 * stores for online and test. It falls back to the built-in defaults when that list is missing,
 * unparsable or shares no entry with them. Once a host is picked, a job on the instance's own
 * scope asks that host, then each other host, for a fresh list. The first non-empty answer is
 * saved, or the defaults if none answers, and a later instance reads it.
 */
package com.bramenia.android.common.log

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.CacheControl
import okhttp3.Request
import unnamed.CommonLogHttpClient
import unnamed.UrlBuilder
import unnamed.UrlParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.random.Random

class CommonLogHost(
    private val testHosts: List<String> = DEFAULT_TEST_HOSTS,
    private val onlineHosts: List<String> = DEFAULT_ONLINE_HOSTS,
) : CoroutineScope by CoroutineScope(Job()) {

    companion object {
        val DEFAULT_TEST_HOSTS = listOf("https://clog.test-logs.example", "https://clog2.test-logs.example")

        val DEFAULT_ONLINE_HOSTS = listOf(
            "https://clog.logs.example", "https://clog2.logs.example",
            "https://clog3.logs.example", "https://clog4.logs.example",
            "https://clog5.logs.example", "https://clog6.logs.example"
        )
    }

    private val gson by lazy { Gson() }

    /**
     * Host picked on the first call; reused afterwards.
     */
    private var resolvedHost: String? = null

    /**
     * Synchronized so that concurrent first calls pick a host and start syncing only once. Later
     * calls return the stored host without reading preferences.
     */
    @Synchronized
    fun resolveHost(context: Context, isOnline: Boolean, params: UrlParams): String {
        return resolvedHost ?: run {
            val sp = context.getSharedPreferences(
                if (isOnline) {
                    "com.bramenia.android.common.log.onlineCommonLogHosts"
                } else
                    "com.bramenia.android.common.log.testCommonLogHosts",
                Context.MODE_PRIVATE
            )
            val defaultHosts = if (isOnline) onlineHosts else testHosts
            // A missing key, a JSON null or text that fails to parse all end in the defaults.
            val hosts: List<String> = sp.getString("commonLogHosts", null)
                ?.let {
                    try {
                        gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                } ?: defaultHosts

            // Cached hosts are used only if at least one of them is a known default host
            val list = if (hosts.any { it in defaultHosts }) {
                // An empty saved list also fails this check, so pickHost gets a non-empty list as
                // long as the defaults are non-empty.
                hosts
            } else {
                defaultHosts
            }

            pickHost(list).also {
                resolvedHost = it
                // The sync result only reaches preferences; resolvedHost keeps the host picked
                // here for this instance.
                syncHosts(it, list, params, isOnline) {
                    sp.edit().putString("commonLogHosts", gson.toJson(it, object : TypeToken<List<String>>() {}.type)).apply()
                }
            }
        }
    }

    fun getStreamUrl(context: Context, isOnline: Boolean, params: UrlParams): String {
        return UrlBuilder.buildUrl("${resolveHost(context, isOnline, params)}/tutor-clog/android/log/v2/stream", params)
    }

    private fun pickHost(list: List<String>): String {
        // Uniform choice: for three hosts the index is 0, 1 or 2.
        return list[Random.nextInt(list.size)]
    }

    /**
     * Shape of the urls response; a missing urls field leaves it null.
     */
    data class Hosts(
        val urls : List<String>? = null
    )

    private fun syncHosts(host: String, hosts: List<String>, params: UrlParams, isOnline: Boolean, onUpdate: (List<String>) -> Unit): Job {
        return launch(Dispatchers.IO) {
            // Tries the picked host first, then the rest in list order. onUpdate returns Unit,
            // which is non-null, so the inner let reaches return@launch and stops at the first
            // host that answers.
            fetchUrls(host, params)?.let(onUpdate) ?: run {
                hosts.filter { it != host }.forEach { candidate ->
                    fetchUrls(candidate, params)?.let(onUpdate)?.let { return@launch }
                }
                // Reached only when no host answered, so the defaults overwrite the saved list.
                onUpdate(if (isOnline) onlineHosts else testHosts)
            }
        }
    }

    private suspend fun fetchUrls(host: String, params: UrlParams): List<String>? {
        return withContext(Dispatchers.IO) {
            try {
                // FORCE_NETWORK skips any cached response. A non-2xx status, an IOException,
                // unparsable JSON, null urls or an empty list each yield null.
                CommonLogHttpClient.client.newCall(
                    Request.Builder()
                        .get()
                        .url(UrlBuilder.buildUrl("$host/tutor-clog/android/urls", params))
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build()
                ).execute().use { response ->
                    if (response.isSuccessful) {
                        response.body?.string()?.let {
                            try {
                                gson.fromJson<Hosts>(it, object : TypeToken<Hosts>() {}.type)
                            } catch (e: JsonSyntaxException) {
                                null
                            }
                        }?.urls?.takeIf {
                            it.isNotEmpty()
                        }
                    } else null
                }
            } catch (e: IOException) {
                null
            }
        }
    }

}

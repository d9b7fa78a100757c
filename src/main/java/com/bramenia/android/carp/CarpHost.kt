/*
 * Builds the stat stream URL from a randomly chosen host and keeps the host list fresh in
 * SharedPreferences. buildStatStreamUrl reads the cached JSON list for the online or test
 * environment, falls back to the constructor defaults, picks a host and returns the URL at once.
 * It also launches an IO coroutine on the class's own scope that asks hosts for a new list and
 * stores the first good answer, or the defaults, so a call uses the list saved by an earlier
 * refresh.
 */
package com.bramenia.android.carp

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Request
import unnamed.HttpClientHolder
import unnamed.UrlBuilder
import unnamed.UrlParams

/**
 * Either default list can be replaced by the caller; otherwise the companion's bizHosts and
 * comHosts are used.
 */
class CarpHost(
    private val testHosts: List<String> = bizHosts,
    private val onlineHosts: List<String> = comHosts
) : CoroutineScope {

    /**
     * Refresh coroutines from launchHostRefresh run as children of this Job, which nothing here
     * cancels.
     */
    private val scope: CoroutineScope = CoroutineScope(Job())

    private val gson by lazy { Gson() }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun buildStatStreamUrl(context: Context, isOnline: Boolean, urlParams: UrlParams): String {
        // Separate preference files keep the online and test host caches apart.
        val sp = context.getSharedPreferences(
            if (isOnline) {
                "com.bramenia.android.carp.onlineCarpHosts"
            } else {
                "com.bramenia.android.carp.testCarpHosts"
            }, Context.MODE_PRIVATE
        )

        val defaultHosts = if (isOnline) onlineHosts else testHosts
        // A stored string that is not valid JSON is treated as missing, so the defaults are used.
        var hosts = sp.getString(CARP_HOSTS, null)
            ?.let {
                try {
                    gson.fromJson<List<String>>(it, StringListTypeToken().type)
                } catch (e: JsonParseException) {
                    null
                }
            } ?: defaultHosts

        // 存储的 hosts 中没有任何默认 host 时，改用默认 hosts
        if (hosts.none { it in defaultHosts }) {
            hosts = defaultHosts
        }

        val host = pickRandomHost(hosts)
        // The refresh runs in the background, so its result only affects later calls, not the URL
        // returned now.
        launchHostRefresh(host, hosts, urlParams, isOnline) { fetchedHosts ->
            sp.edit()
                .putString(
                    CARP_HOSTS,
                    gson.toJson(fetchedHosts, StringListSaveTypeToken().type)
                )
                .apply()
        }
        return UrlBuilder.buildUrl("$host/tutor-carp/android/stat/stream", urlParams)
    }

    /**
     * Random.nextInt throws IllegalArgumentException for size 0; this is only reached when the
     * default list itself is empty.
     */
    private fun pickRandomHost(hosts: List<String>) =
        hosts[Random.nextInt(hosts.size)]

    /**
     * Tries the picked host first, then the others in list order, and the first non-null list
     * wins; e.g. for [A, B, C] with B picked it asks B, then A, then C.
     */
    private fun launchHostRefresh(linkedHosts: String, hosts: List<String>, urlParams: UrlParams, isOnline: Boolean, callback: (List<String>) -> Unit): Job {
        return launch(Dispatchers.IO) {
            val newHosts = fetchHostsFromServer(linkedHosts, urlParams)
            if (newHosts != null) {
                callback(newHosts)
                return@launch
            } else {
                // Removes every copy of the picked host so it is not asked twice.
                val minusUrls = hosts.filter { it != linkedHosts }
                for (host in minusUrls) {
                    val hosts = fetchHostsFromServer(host, urlParams)
                    if (hosts != null) {
                        callback(hosts)
                        return@launch
                    }
                }
            }
            // When every host fails, the defaults are written back, which resets the cache.
            callback(if (isOnline) onlineHosts else testHosts)
        }
    }

    private suspend fun fetchHostsFromServer(
        host: String,
        urlParams: UrlParams
    ): List<String>? {
        return withContext(Dispatchers.IO) {
            // Network failures throw IOException and map to null; non-2xx responses and unparsable
            // bodies also give null.
            try {
                val request = Request.Builder()
                    .get()
                    .url(UrlBuilder.buildUrl("$host/tutor-carp/android/urls", urlParams))
                    .cacheControl(CacheControl.FORCE_NETWORK).build()
                val rawResponse = HttpClientHolder.client.newCall(request).execute()
                // use closes the response body on every path, including the early returns.
                rawResponse.use {
                    if (it.isSuccessful) {
                        val hosts = it.body?.string()?.let { bodyString ->
                            try {
                                gson.fromJson<Hosts>(bodyString, HostsTypeToken().type)
                            } catch (e: JsonParseException) {
                                null
                            }
                        }
                        // A missing or empty urls field counts as failure, so the caller moves on
                        // to the next host.
                        return@withContext hosts?.urls?.takeIf { it.isNotEmpty() }
                    }
                    return@withContext null
                }
            } catch (e: IOException) {
                // io exception
                return@withContext null
            }
        }
    }

    private class HostsTypeToken : TypeToken<Hosts>()

    /**
     * urls defaults to null so a reply without the field parses rather than failing.
     */
    data class Hosts(val urls: List<String>? = null)

    companion object {
        /**
         * The same key is used in both the online and test preference files.
         */
        private const val CARP_HOSTS = "carpHosts"


        val bizHosts = listOf(
            "https://stat1.test.example",
            "https://stat2.test.example"
        )

        val comHosts = listOf(
            "https://stat1.online.example",
            "https://stat2.online.example",
            "https://stat3.online.example",
            "https://stat4.online.example",
            "https://stat5.online.example",
            "https://stat6.online.example"
        )
    }

    /**
     * These TypeToken subclasses keep the List<String> element type at runtime for Gson; both
     * describe the same type.
     */
    private class StringListTypeToken : TypeToken<List<String>>()

    private class StringListSaveTypeToken : TypeToken<List<String>>()
}

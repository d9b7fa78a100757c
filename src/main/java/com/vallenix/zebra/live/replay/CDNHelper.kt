/*
 * Builds one Retrofit call for each replay chunk; running the call is left to the caller.
 */
package com.vallenix.zebra.live.replay

import com.vallenix.zebra.live.network.api.OSSApi
import okhttp3.ResponseBody
import retrofit2.Call
import unnamed.EpisodeReplayInfo
import unnamed.OssUrlHelper

/**
 * Fetches replay chunks from the CDN hosts the replay meta lists (EpisodeReplayInfo.url): a chunk
 * is the object "prefix/type/index" under the first host.
 */
class CDNHelper(private val urls: List<String>?) {

    private val api = OSSApi()

    fun fetchChunkData(chunkInfo: EpisodeReplayInfo.ReplayChunkFetchInfo): Call<ResponseBody> {
        // Trailing slashes are trimmed so that a single '/' joins host and key. With null urls or
        // only empty entries, the host is empty and the URL starts with '/'.
        val host = urls?.firstOrNull { it.isNotEmpty() }?.trimEnd('/') ?: ""
        val objectKey = OssUrlHelper.buildObjectKey(chunkInfo.pathPrefix2, chunkInfo.type, chunkInfo.index)
        return api.fetchOssResource("$host/$objectKey")
    }
}

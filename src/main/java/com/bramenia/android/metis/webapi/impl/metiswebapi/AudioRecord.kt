/*
 * Records microphone audio to a file in a cache directory that the page can reach by URL.
 * startRecording waits for the record-audio permission, configures and starts a MediaRecorder, and
 * keeps the start bean to answer later. stopAndSend releases the recorder and answers that bean
 * with the file URL. stopRecording also deletes the file and answers it with 1301. When the web
 * view's lifecycle is destroyed during a recording, the recording is stopped and the cache
 * emptied.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import android.Manifest
import android.media.MediaRecorder
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException
import unnamed.PermissionAwaiter
import unnamed.PermissionRequester
import unnamed.ViewLifecycles
import unnamed.WebApiBean
import unnamed.WebApp
import unnamed.WebResourceRegistry

/**
 * 录音
 */
class AudioRecord(private val webApp: WebApp) {
    private val cacheDir = File(webApp.activity.cacheDir, "audioRecord")
    /**
     * The key returned for cacheDir is the URL path part under which the page can fetch files from
     * this directory.
     */
    private val cacheKey = WebResourceRegistry.register(webApp.activity, "audioRecord", cacheDir)
    /**
     * Lazy, so the page URL is read when the first recording is sent; the prefix, then the key,
     * then the file name make up the address given to the page.
     */
    private val cacheKeyFull by lazy { WebResourceRegistry.urlPrefix(webApp.getUrl()) + cacheKey }

    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // 录音中 页面销毁
                stopRecording(null)
                // 清除缓存
                clearCacheFiles()
            }
            else -> {
            }
        }
    }
    private var lifecycle: Lifecycle? = null

    init {
        // Until this posted lookup runs, lifecycle is null and startRecording attaches no destroy
        // observer.
        webApp.webView.post {
            ViewLifecycles.findOwner(webApp.webView)?.let {
                lifecycle = it.lifecycle
            }
        }
    }

    private var recorder: MediaRecorder? = null

    private var pendingTask: Job? = null

    private var stopCallback: AudioStartBean? = null // 停止回调

    private var audioFile: File? = null // 临时录音文件

    suspend fun startRecording(bean: AudioStartBean) {
        // A start while a recorder exists returns without answering this bean.
        if (recorder != null) {
            return
        }
        val auth = PermissionAwaiter.await(
            PermissionRequester.request(webApp.activity as FragmentActivity, arrayOf(Manifest.permission.RECORD_AUDIO))
        )
        if (auth.not()) {
            // 未授权
            bean.trigger(webApp, 1301)
            return
        }
        if (cacheDir.exists().not()) {
            cacheDir.mkdir()
        }
        // 创建文件
        audioFile = File(cacheDir, "record$${System.currentTimeMillis()}.mp3")
        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(webApp.activity)
        } else {
            MediaRecorder()
        }
        // MediaRecorder needs this order: source, output format, output file, encoder, then
        // prepare and start.
        recorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(audioFile?.absolutePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            val result = kotlin.runCatching {
                prepare()
                start()
                lifecycle?.addObserver(lifecycleObserver)
                return@runCatching bean
            }
            result.onSuccess {
                stopCallback = it
            }.onFailure {
                recorder = null
                bean.trigger(webApp, 1301)
            }
        }
    }

    fun stopAndSend(bean: AudioStopBean) {
        releaseRecorder()
        // Releasing first stops the recorder, which finishes the file before its URL is sent.
        stopCallback?.trigger(webApp, null, cacheKeyFull + audioFile?.name)
        bean.trigger(webApp, null)
    }

    fun stopRecording(callback: WebApiBean?) {
        releaseRecorder()
        audioFile?.delete()

        // 停止发送 录音地址
        stopCallback?.trigger(webApp, 1301)

        callback?.trigger(webApp, null)
    }

    fun clearCacheFiles() {
        if (cacheDir.exists()) {
            // listFiles gives null if the directory cannot be read, in which case nothing is
            // deleted.
            cacheDir.listFiles()?.forEach {
                it.delete()
            }
        }
    }

    fun requestPermission(bean: AudioAuthBean) {
        val fragmentActivity = webApp.activity as FragmentActivity
        // The permission result goes to the page as data with no error code.
        fragmentActivity.lifecycleScope.launch {
            bean.trigger(
                webApp, null, PermissionAwaiter.await(
                    PermissionRequester.request(fragmentActivity, arrayOf(Manifest.permission.RECORD_AUDIO))
                )
            )
        }
    }

    fun releaseRecorder() {
        recorder?.let {
            // stop throws if nothing was recorded; the catch ensures the recorder is still reset
            // and released.
            runCatching { it.stop() }
            runCatching { it.reset() }
            it.release()
        }
        recorder = null
        pendingTask?.cancel(RecordCancelledException())
    }

    class AudioStartBean: WebApiBean()
    class AudioStopBean: WebApiBean() // 停止录音
    class AudioCancelBean: WebApiBean() // 取消录音
    class AudioAuthBean: WebApiBean()

    class RecordCancelledException : CancellationException()

}

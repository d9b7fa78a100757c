/*
 * Plays a one-off audio URL through a single MediaPlayer held in the companion object, which all
 * instances share. Each play call releases whatever player is current and starts preparing a new
 * one. The player is released when playback completes, when an error occurs (reported with code
 * 1800), or when the activity pauses while finishing.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import android.media.MediaPlayer
import android.net.Uri
import android.webkit.URLUtil
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import unnamed.WebApiBean
import unnamed.WebApp

class PlayDisposableAudioBean(private val audioUrl: String) : WebApiBean() {

    companion object {
        /**
         * 其他错误
         */
        private const val OTHER_ERROR_CODE = 1800

        /**
         * Because this is in the companion object, starting playback from any instance stops the
         * sound started by another.
         */
        private var currentMediaPlayer: MediaPlayer? = null
    }

    private var webApp: WebApp? = null
    private var observer: LifecycleObserver? = null


    private fun cleanUpMediaPlayer() {
        currentMediaPlayer?.release()
        currentMediaPlayer = null
        // This also unregisters the lifecycle observer, so it does not outlive playback.
        observer?.let { (webApp?.activity as? ComponentActivity)?.lifecycle?.removeObserver(it) }
    }

    private fun observerLifecycle(webApp: WebApp) {
        (webApp.activity as? ComponentActivity)?.lifecycle?.let {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE && webApp.activity.isFinishing) {
                    cleanUpMediaPlayer()
                }
            }
            this.observer = observer
            it.addObserver(observer)
        }
    }


    fun play(webApp: WebApp) {
        this.webApp = webApp
        observerLifecycle(webApp)
        currentMediaPlayer?.release()
        currentMediaPlayer = null
        // For an invalid URL, nothing plays and no error is sent, but the observer stays
        // registered.
        if (URLUtil.isValidUrl(audioUrl)) {
            val mediaPlayer = MediaPlayer().apply {
                setDataSource(webApp.activity, Uri.parse(this@PlayDisposableAudioBean.audioUrl))
                setOnPreparedListener {
                    start()
                }
                setOnCompletionListener {
                    cleanUpMediaPlayer()
                }
                setOnErrorListener { mp, what, extra ->
                    cleanUpMediaPlayer()
                    trigger(webApp, errorCode = OTHER_ERROR_CODE)
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
                // Preparation runs asynchronously, and the prepared listener above starts playback
                // once it is ready.
                prepareAsync()
            }
            currentMediaPlayer = mediaPlayer
        }
    }
}

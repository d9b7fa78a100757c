/*
 * Wraps one MediaPlayer per instance and publishes its state through a StateFlow, while a
 * companion slot shared by all instances tracks the one that last started playing. prepare
 * discards any earlier player and loads the URL asynchronously, and listeners then move status to
 * READY or ERROR. play registers the instance as active and pauses the previous one, and release
 * clears that registration. Each public method returns a Result instead of throwing.
 */
package com.bramenia.android.metis.thoth.mvvm.correctDetail

import android.media.MediaPlayer

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

internal class AudioPlayer : ViewModel() {

    companion object {
        /**
         * Holds the instance that last called play, so a later play on another instance can pause
         * it.
         */
        private var instance: AudioPlayer? = null

        // Pauses the previously active player if it is still playing, then records the new one.
        private fun replaceActive(value: AudioPlayer?) {
            val old = instance

            old?.takeIf { it.status.value == PlayerStatus.PLAYING }?.pause()

            instance = value
        }
    }

    enum class PlayerStatus {
        NONE,
        READY,
        PLAYING,
        ERROR
    }

    private var mediaPlayer: MediaPlayer? = null

    val status = MutableStateFlow(PlayerStatus.NONE)
    /**
     * Stays null from prepare until the prepared listener fires, because status is NONE in that
     * window.
     */
    val currentPosition
        get() = if (status.value == PlayerStatus.ERROR || status.value == PlayerStatus.NONE) null else mediaPlayer?.currentPosition

    val duration
        get() = if (status.value == PlayerStatus.ERROR || status.value == PlayerStatus.NONE) null else mediaPlayer?.duration

    fun prepare(audioUrl: String) = kotlin.runCatching {
        status.value = PlayerStatus.NONE

        release()

        mediaPlayer = MediaPlayer().apply {
            setDataSource(audioUrl)
            setOnPreparedListener { this@AudioPlayer.status.value = PlayerStatus.READY }
            setOnCompletionListener { this@AudioPlayer.status.value = PlayerStatus.READY }
            setOnErrorListener { _, _, _ ->
                this@AudioPlayer.status.value = PlayerStatus.ERROR
                true
            }
            prepareAsync()
        }
    }

    fun play() = kotlin.runCatching {
        replaceActive(this)

        mediaPlayer?.start()
        status.value = PlayerStatus.PLAYING
    }

    fun pause() = kotlin.runCatching {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            // Rewinding on pause makes the next play start from the beginning.
            mediaPlayer?.seekTo(0)
            status.value = PlayerStatus.READY
        }
    }

    fun release() = kotlin.runCatching {
        // The identity check stops one instance from clearing another's active registration.
        if (instance === this) replaceActive(null)

        mediaPlayer?.release()
        mediaPlayer = null
    }
}

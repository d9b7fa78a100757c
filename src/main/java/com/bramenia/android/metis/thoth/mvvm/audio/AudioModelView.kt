/*
 * Plays audio URLs one after another through a single MediaPlayer. The URLs come from the audio
 * player view model's URL flow, and playback is gated by lifecycle, expansion and buffering state.
 * playSentences starts a consumer coroutine over a fresh unlimited channel. Each URL it receives
 * is played in its own job, which the consumer joins before taking the next. stopAudio releases
 * the player and cancels the current job, and the observers call it, sometimes followed by
 * playSentences to restart the queue.
 */
package com.bramenia.android.metis.thoth.mvvm.audio

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AudioPlayerViewModel
import unnamed.BaseChatFragment
import unnamed.ChatViewModel
import unnamed.NetworkExceptionHandler

class AudioModelView : BaseChatFragment() {
    private var mediaPlayer: MediaPlayer? = null

    private var audioChannel: Channel<String>? = null
    private var playJob: Job? = null

    private val audioPlayerViewModel by lazy {
        viewModelProvider.get(AudioPlayerViewModel::class.java)
    }
    private val chatViewModel by lazy {
        viewModelProvider.get(ChatViewModel::class.java)
    }

    override fun observeData() {
        playSentences()

        audioPlayerViewModel.buffering.onEach {
            // Buffering turning true stops the current clip, but the queue consumer keeps running.
            if (it) stopAudio()
        }.launchIn(scope())

        audioPlayerViewModel.audioUrl.onEach { audioUrl ->
            if (audioUrl == null) {
                stopAudio()
            } else {
                // A non-empty URL is queued only while something is playing or the player is
                // expanded. An empty string is dropped.
                if (audioUrl.isNotEmpty() && (audioPlayerViewModel.playing.value == true || audioPlayerViewModel.isExpanded())) {
                    // 当前正在播放
                    if (audioPlayerViewModel.playing.value == true) {
                        // Restarting the consumer replaces the channel, so URLs still queued
                        // behind the current clip are discarded before the new one is sent.
                        stopAudio()
                        playSentences()
                    }
                    audioChannel?.send(audioUrl)
                }
            }
        }.launchIn(scope())

        audioPlayerViewModel.expanded.onEach {
            if (!it) stopAudio()
        }.launchIn(scope())

        chatViewModel.resetEvent.onEach {
            stopAudio()
            playSentences()
        }.launchIn(scope())

        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Pause and destroy set buffering, which the buffering observer above turns into
                // stopAudio. Resume clears it again.
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> {
                    audioPlayerViewModel.setBuffering(true)
                }
                Lifecycle.Event.ON_RESUME -> {
                    audioPlayerViewModel.setBuffering(false)
                }
                else -> {}
            }
        })
    }

    private fun isPlayable(): Boolean {
        // Only the RESUMED state passes, despite the name.
        val isStartedOrResumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        val enableBuffering = audioPlayerViewModel.buffering.value != true
        // While already playing, the expanded check is skipped. Otherwise the player must also be
        // expanded.
        return if (audioPlayerViewModel.playing.value == true) {
            isStartedOrResumed && enableBuffering
        } else {
            isStartedOrResumed && audioPlayerViewModel.isExpanded() && enableBuffering
        }
    }

    private suspend fun playAudio(audioUrl: String) {
        runCatching {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        // setDataSource and the blocking prepare run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            mediaPlayer?.apply {
                setDataSource(audioUrl)
                prepare()
            }
        }
        // Suspends until the clip completes or errors, or resumes at once if not playable, so the
        // consumer's join lasts as long as the clip.
        suspendCancellableCoroutine { continuation ->
            mediaPlayer?.setOnCompletionListener {
                audioPlayerViewModel.currentAudioUrl.value = null
                continuation.resume(Unit)
            }
            mediaPlayer?.setOnErrorListener { _, _, _ ->
                audioPlayerViewModel.currentAudioUrl.value = null
                continuation.resume(Unit)
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            if (isPlayable()) {
                audioPlayerViewModel.currentAudioUrl.value = audioUrl
                mediaPlayer?.start()
            } else {
                continuation.resume(Unit)
            }
        }
    }

    private fun stopAudio() {
        runCatching {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        // Cancelling the job ends playAudio's suspension, so the consumer moves on to its next
        // URL.
        playJob?.cancel()
        audioPlayerViewModel.currentAudioUrl.value = null
    }

    private fun playSentences() {
        scope().launch(Dispatchers.Main.immediate) {
            // Cancelling the previous channel ends its consumeEach loop and drops whatever it
            // still held.
            audioChannel?.cancel()
            audioChannel = Channel(Channel.UNLIMITED)
            // Plays queued urls one after another, waiting for each to finish
            audioChannel?.consumeEach { audioUrl ->
                if (isPlayable()) {
                    playJob = scope().launch(NetworkExceptionHandler(false)) {
                        playAudio(audioUrl)
                    }
                    // Joining keeps clips strictly sequential. A URL received while not playable
                    // is skipped, not retried.
                    playJob?.join()
                }
            }
        }
    }
}

/*
 * Holds the audio player's UI state as state flows: the URL, playing, expanded and buffering
 * flags. init subscribes to the buffering flow of a lazily fetched ToggleViewModel and copies each
 * value into buffering while viewModelScope lives.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 播放音频的 ViewModel
 */
class AudioPlayerViewModel : AttachableViewModel() {

    private val audioRepositoryLazy = lazy { viewModelProvider.get(ToggleViewModel::class.java) }
    val audioUrl = MutableStateFlow<String?>(null)
    val expanded = MutableStateFlow(true)
    val buffering = MutableStateFlow(false)

    val playing = MutableStateFlow(false)

    /**
     * 记录当前播放音频的 url
     */
    val currentAudioUrl = MutableStateFlow<String?>(null)

    override fun init() {
        getAudioRepository()
            .getBufferingFlow()
            .onEach { setBuffering(it) }
            .launchIn(viewModelScope)
    }


    /**
     * Start and stop both overwrite audioUrl with the given url, so collectors see two separate
     * emissions.
     */
    fun startPlaying(url: String?) {
        playing.value = true
        audioUrl.value = url
    }

    fun stopPlaying(url: String?) {
        playing.value = false
        audioUrl.value = url
    }

    fun clearAudioUrl() {
        audioUrl.value = null
    }

    fun toggleExpanded() {
        expanded.value = !expanded.value
    }

    fun setBuffering(value: Boolean) {
        buffering.value = value
    }

    fun getAudioRepository() = audioRepositoryLazy.value

    fun isExpanded() = expanded.value

    /**
     * Compares against currentAudioUrl, which no method here writes; a null or empty argument
     * gives false even when currentAudioUrl is null.
     */
    fun isCurrentAudio(audioUrl: String?) = !audioUrl.isNullOrEmpty() && currentAudioUrl.value == audioUrl
}

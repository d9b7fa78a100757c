package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ToggleViewModel : AttachableViewModel() {

    /**
     * Both states start false; the setters only write the new value.
     */
    val expandedState = MutableStateFlow(false)

    val fullscreenState = MutableStateFlow(false)



     fun setExpanded(expanded: Boolean) {
        expandedState.value = expanded
    }

    fun setFullscreen(fullscreen: Boolean) {
        fullscreenState.value = fullscreen
    }

    /** Read-aloud holds while the voice input is shown, so the microphone does not record it. */
    fun getBufferingFlow(): StateFlow<Boolean> = fullscreenState

    override fun init() {
    }

}

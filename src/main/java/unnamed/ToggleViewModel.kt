package unnamed

class ToggleViewModel : ViewModelInitializer2() {

    /**
     * Both states start false; the setters only write the new value.
     */
    val expandedState = createStateFlow<Boolean>(initialValue = false)

    val fullscreenState = createStateFlow(initialValue = false)



     fun setExpanded(expanded: Boolean) {
        expandedState.value = expanded
    }

    fun setFullscreen(fullscreen: Boolean) {
        fullscreenState.value = fullscreen
    }

    override fun init() {
    }

}

package unnamed

import kotlinx.coroutines.Delay

    @JvmField
    val mainDelayEnabled = getBooleanOrDefault("kotlinx.coroutines.main.delay", false)
    @JvmField
    public val mainDispatcher: Delay = createMainDispatcher()

    // Uses the main dispatcher as Delay only when the property enables it and that dispatcher is present
    fun createMainDispatcher(): Delay {
        // With the property absent or false, the fallback is used and Dispatchers.Main is never
        // touched.
        if (!mainDelayEnabled) return CoreDispatchers.fallback
        val main = Dispatchers.Main
        // A missing main dispatcher or one without Delay also falls back.
        return if (!isMissing(main) && main is Delay) main else CoreDispatchers.fallback
    }

    fun mainDelay(): Delay = mainDispatcher

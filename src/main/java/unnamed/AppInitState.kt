/*
 * Captures a snapshot of three StartupManager state values into nullable flags through create.
 */
package unnamed

class AppInitState : CheckableItem() {
    companion object {
        fun create(): AppInitState {
            val appInitState = AppInitState()
            // Values are read once at call time and a null stays null; the fields take
            // programReady, initFinished and firstPageShown in that order.
            appInitState.hasAppInitWithoutPrivacyFinished = StartupManager.programReady.value as Boolean?
            appInitState.hasAppInitWithPrivacyStarted = StartupManager.initFinished.value as Boolean?
            appInitState.hasAppInitAllFinished = StartupManager.firstPageShown.value as Boolean?
            return appInitState
        }
    }

    private var hasAppInitWithoutPrivacyFinished: Boolean? = null
    private var hasAppInitWithPrivacyStarted: Boolean? = null
    private var hasAppInitAllFinished: Boolean? = null
}

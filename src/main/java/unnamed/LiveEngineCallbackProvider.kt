/*
 * Lets an implementer hand out a UserDataListener, or null when it has none.
 */
package unnamed

interface LiveEngineCallbackProvider {
    fun getLiveEngineCallback(): UserDataListener?
}

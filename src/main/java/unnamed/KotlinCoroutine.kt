/*
 * Has one suspending entry point, so it can only be run inside a coroutine.
 */
package unnamed

/** A suspending step a view model runs in its own scope (the chat's expand, material load and polling steps). */
interface KotlinCoroutine {
    suspend fun run()
}

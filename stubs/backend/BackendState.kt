/*
 * The backend replacement's state for one run (see BackendServer): the seed a new user needs to sign in
 * (seed.json beside this file), the open sessions, and each part's own state.
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.KClass

class BackendState(val seed: JsonObject) {
    /** Bearer token -> account id. */
    val sessions = ConcurrentHashMap<String, Long>()

    private val ids = AtomicLong(100_000)
    private val parts = ConcurrentHashMap<KClass<*>, Any>()

    /** A new id, unique in this run. */
    fun nextId(): Long = ids.incrementAndGet()

    /** A part's own state, made on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> part(type: KClass<T>, create: () -> T): T = parts.getOrPut(type) { create() } as T

    companion object {
        /** stubs/backend/seed.json, read from the project's folder (where Maven runs the tests and the start). */
        fun load(): BackendState {
            val file = File("stubs/backend/seed.json")
            return BackendState(JsonParser.parseString(file.readText()).asJsonObject)
        }
    }
}

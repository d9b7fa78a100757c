/*
 * Each call returns a new random version 4 UUID as its 36-character string.
 */
package unnamed

import java.util.UUID

/** Ids for chat messages created on this device, matched against the server's requestId. */
object IdGenerator {
    fun generateId(): String = UUID.randomUUID().toString()
}

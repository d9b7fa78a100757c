/*
 * Formats an entry as the label, the path, the fields a builder block fills and an optional
 * message, then hands it to AppLog. queue runs the block on the caller's thread. queueDeferred
 * runs it on one daemon thread shared by every UniLogger, so deferred entries are written in the
 * order they were queued.
 */
package unnamed

import java.util.concurrent.Executors

/**
 * A log category (its [label] heads every line). An entry is a path plus the fields its builder
 * block puts; the block may also return a message. [queue] writes the entry at once, [queueDeferred]
 * builds and writes it later on the category's background thread, so callers on hot paths pay
 * nothing for building it.
 */
abstract class UniLogger {
    abstract fun label(): String

    fun queue(path: String, block: KeyValueBuilder.() -> String?) {
        write(path, block)
    }

    fun queueDeferred(path: String, block: KeyValueBuilder.() -> String?) {
        background.execute { write(path, block) }
    }

    private fun write(path: String, block: KeyValueBuilder.() -> String?) {
        val fields = KeyValueBuilder()
        // A block that throws loses only its message; fields it put before throwing are still
        // logged.
        val message = runCatching { fields.block() }.getOrNull()
        AppLog.log(label(), "$path $fields" + (message?.let { " $it" } ?: ""))
    }

    /** A category known by a fixed name. */
    abstract class Named : UniLogger() {
        abstract val name: String
        override fun label(): String = name
    }

    private companion object {
        val background = Executors.newSingleThreadExecutor { r -> Thread(r, "UniLogger").apply { isDaemon = true } }
    }
}

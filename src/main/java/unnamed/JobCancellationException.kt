/*
 * Cancellation exception that holds its job and an optional cause, and is created without a stack
 * trace. Equality and hashing use the message, job and cause together, so two instances built for
 * the same job and reason compare equal.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * Cancellation exception that carries the cancelled [job].
 */
public class JobCancellationException public constructor(
    message: String,
    cause: Throwable?,
    @Transient @JvmField public val job: Job
) : CancellationException(message) {
    /**
     * initCause is called only for a non-null cause; otherwise the cause stays unset and equals
     * compares it as null.
     */
    init {
        if (cause != null)
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") // Java interop initCause is not marked
            initCause(cause)
    }

    override fun fillInStackTrace(): Throwable {
        // Keep the stack trace empty
        stackTrace = emptyArray()
        return this
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException &&
                other.message == message &&
                other.job == job &&
                other.cause == cause

    override fun hashCode(): Int =
        ((message!!.hashCode() * 31) + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String = "${super.toString()}; job=$job"
}

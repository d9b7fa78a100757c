/*
 * A Runnable carrying its submission time and task context; the no-argument constructor uses 0 and
 * TaskContexts.DEFAULT.
 */
package unnamed

/**
 * Represents a scheduled task element.
 *
 */
public abstract class ScheduledTask public constructor(
    @kotlin.jvm.JvmField public var submissionTime: Long,
    @kotlin.jvm.JvmField public var taskContext: Counter
) : Runnable {
    public constructor() : this(0L, TaskContexts.DEFAULT)
}

/*
 * Scheduled task that runs a Runnable and resets its task context afterwards, even when the block
 * throws.
 */
package unnamed

private class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: Counter
) : ScheduledTask(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.reset()
        }
    }

    override fun toString(): String = "Task[${block.classSimpleName}@${block.hexAddress}, $submissionTime, $taskContext]"
}

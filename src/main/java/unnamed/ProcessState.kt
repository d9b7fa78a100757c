/*
 * True when the receiver equals whenProcess or sorts before it, or when whenProcess is DONE or
 * CORRECT; checkProcessReached applies the same test.
 */
package unnamed

fun TaskType.isProcessReached(whenProcess: TaskType): Boolean {
    val hasRedirect = this == whenProcess ||
            whenProcess == TaskType.DONE ||
            whenProcess == TaskType.CORRECT ||
            this < whenProcess
    return hasRedirect
}


fun checkProcessReached(process: TaskType, whenProcess: TaskType) : Boolean{
    return process.isProcessReached(whenProcess)
}

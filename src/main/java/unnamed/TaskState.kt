/*
 * Four task states; declaration order fixes each ordinal, so NORMAL is 0.
 */
package unnamed

enum class TaskState {
    NORMAL,
    ERROR,
    RUNNING,
    SUCCESS
}

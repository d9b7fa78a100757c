/*
 * Three states of an output: in progress, finished or failed.
 */
package unnamed

/**
 * 输出状态
 */
public enum class OutputState {
    Outputting,
    OutputEnd,
    OutputError,
}

/*
 * The two possible outcomes of an operation: success or failure.
 */
package unnamed

enum class OperationResult {
    SUCCESS, FAILED
}

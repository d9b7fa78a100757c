/*
 * Five outcome values: ok, canceled, other, permission denied, not supported.
 */
package unnamed

enum class ResultCode {
    RESULT_OK,
    RESULT_CANCELED,
    OTHER,
    PERMISSION_DENIED,
    NOT_SUPPORT;
}

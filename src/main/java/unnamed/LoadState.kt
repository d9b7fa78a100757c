/*
 * Four load states; isLoadingOrFailed is true only for Loading and Failed.
 */
package unnamed

enum class LoadState {
    Loading, Failed, NoMore, None;

    fun isLoadingOrFailed(): Boolean {
        return this == Loading || this == Failed
    }
}

/*
 * Three data-free singleton UI states: loading, success and error.
 */
package unnamed

sealed class UiState {
    object Loading : UiState()

    object Success: UiState()

    object Error : UiState()
}

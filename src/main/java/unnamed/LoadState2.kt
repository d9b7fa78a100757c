package unnamed

/**
 * Order matters if ordinals are compared or persisted anywhere.
 */
enum class LoadState2 {
    Loading,
    Error,
    Success;
}

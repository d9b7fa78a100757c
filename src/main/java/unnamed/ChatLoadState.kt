/*
 * The three phases a chat load can be in: loading, failed, or loaded.
 */
package unnamed

/**
 * Order matters if ordinals are compared or persisted anywhere.
 */
enum class ChatLoadState {
    Loading,
    Error,
    Success;
}

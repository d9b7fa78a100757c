/*
 * Eight payload kinds without fields, so each kind is a single shared instance.
 */
package unnamed

/** Payload of a chat list item change: which part of the item changed (the list scrolls on some). */
enum class ContentChangeType {
    NEW_TEXT, TEXT_CHANGE, LOADING_TEXT_CHANGE, SCORE_CHANGE, NEW_IMAGE, NEW_BUTTON, NEW_AUDIO, AUDIO_PLAYING_STATE_CHANGE
}

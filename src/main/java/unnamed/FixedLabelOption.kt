/*
 * A single fixed named option whose label is a participant-selection title.
 */
package unnamed

internal object FixedLabelOption : NamedBase("选择参与者") {
}

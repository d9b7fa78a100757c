/*
 * Wraps one immutable string as a SerializableTag.
 */
package unnamed

class TextModel(
    val text: String
) : SerializableTag

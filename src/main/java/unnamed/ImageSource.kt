/*
 * Holds an image's absolute path and implements SerializableTag.
 */
package unnamed

class ImageSource(val imageAbsolutePath: String) : SerializableTag {

}

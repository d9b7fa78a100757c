/*
 * SerializableTag-typed wrapper around a single absolute image path string.
 */
package unnamed

class ImagePathSource(val imageAbsolutePath:String):SerializableTag {
}

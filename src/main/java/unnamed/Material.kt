/*
 * A checkable item identified by id and by whether it came from the library.
 */
package unnamed

data class Material(

    /**
     * 是否从素材库中选取
     */
    val fromLibrary: Boolean,

    /**
     * 素材id
     */
    val id: String

):CheckableItem()

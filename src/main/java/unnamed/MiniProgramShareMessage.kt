/*
 * Holds the fields of a mini program share message, including the thumbnail bytes.
 */
package unnamed

class MiniProgramShareMessage(
    val webUrl:String,
    val miniProgramId:String,
    val path:String,
    val title:String,
    val description:String,
    val miniprogramType:Int,
    val thumb:ByteArray
) : SerializableTag

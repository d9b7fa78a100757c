/*
 * Builds a checkable item from a PaintingGuide.Place message. It keeps the radio chunk snapshot
 * only when the message has one, and fromBytes parses raw bytes first.
 */
package unnamed

class RadioChunkData(proto: PaintingGuide.Place): CheckableItem(){
    var radioChunkSnapshot: RadioChunkSnapshot? = null

    init {
        // 将服务数据转换为snapshot
        if (proto.hasRadioChunkSnapshot()) radioChunkSnapshot = RadioChunkSnapshot.fromProto(proto.radioChunkSnapshot)
    }

    companion object {
        fun fromBytes(byteArray: ByteArray?): RadioChunkData = RadioChunkData(PaintingGuide.Place.parseFrom(byteArray))
    }
}

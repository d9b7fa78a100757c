/*
 * Decodes one protobuf frame by hand with CodedInputStream, reading tags until the input ends.
 * Fields that never appear stay 0 or null. Malformed bytes throw InvalidProtocolBufferException
 * from the stream.
 */
package unnamed

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream

/**
 * The inner frame of one radio data packet (StreamPacket.parseRoutingPacket): the packet's npt, its
 * payload and the routing key telling which teams it is for. Read as a protobuf message like its
 * routing key (RadioProto.RoutingKeyProto); no .proto exists in the project, so the field numbers are
 * in the order the caller uses them: 1 npt (int64), 2 payload (bytes), 3 routing key (message).
 */
class RoutingPacket(val npt: Long, val payload: ByteArray?, val routingKey: RoutingKey?) {

    companion object {
        @JvmStatic
        fun parse(bytes: ByteArray): RoutingPacket {
            val input = CodedInputStream.newInstance(bytes)
            var npt = 0L
            var payload: ByteArray? = null
            var routingKey: RoutingKey? = null
            while (true) {
                val tag = input.readTag()
                when (tag) {
                    // readTag returns 0 at the end of input, which ends the loop. A field that
                    // repeats keeps its last value.
                    0 -> break
                    8 -> npt = input.readInt64()
                    // Tag 18 is field 2 shifted left by 3 with wire type 2 (length-delimited), and
                    // tag 26 is field 3 the same way.
                    18 -> payload = input.readBytes().toByteArray()
                    26 -> routingKey = RoutingKey.fromProto(RadioProto.RoutingKeyProto.parseFrom(input.readBytes()))
                    else -> if (!input.skipField(tag)) break
                }
            }
            return RoutingPacket(npt, payload, routingKey)
        }
    }
}

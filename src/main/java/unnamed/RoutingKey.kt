/*
 * Converts a protobuf routing key into a mutable object, using 0 and false when type or
 * includeTeacher is unset, and copying team ids into a fresh ArrayList. parse decodes raw bytes
 * first; fromProto wraps an already decoded message.
 */
package unnamed

import kotlin.jvm.JvmStatic

class RoutingKey(proto: RadioProto.RoutingKeyProto) : CheckableItem() {
    var type: Int
    var includeTeacher: Boolean
    var teamId: ArrayList<Int>

    init {
        if (proto.hasType()){
            type = proto.type
        } else {
            type = 0
        }
        if (proto.hasIncludeTeacher()) {
            includeTeacher = proto.includeTeacher
        } else {
            includeTeacher = false
        }

        teamId = ArrayList()
        if (proto.teamIdCount > 0) {
            for (element in proto.teamIdList) teamId.add(element)
        }
    }

    companion object {
         @JvmStatic
         fun parse(byteArray: ByteArray?): RoutingKey {
             // Malformed bytes make parseFrom throw rather than return a partial key.
             val proto = RadioProto.RoutingKeyProto.parseFrom(byteArray)
             return RoutingKey(proto)
         }

         @JvmStatic
         fun fromProto(proto : RadioProto.RoutingKeyProto): RoutingKey {
             return RoutingKey(proto)
         }
     }
}

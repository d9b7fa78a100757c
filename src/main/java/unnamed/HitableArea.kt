/*
 * Holds four optional edge coordinates of an area plus an optional responder; every field is
 * nullable and mutable.
 */
package unnamed

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto

data class HitableArea(
    var left: Double? = null,
    var top: Double? = null,
    var right: Double? = null,
    var bottom: Double? = null,
    var responder: WebRoomProto.HitableAreaProto.Responder? = null
) : SerializableMarker

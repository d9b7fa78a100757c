/*
 * Both payload getters are nullable, so callers must check them before reading shape header
 * fields.
 */
package unnamed

import com.vallenix.live.proto.userdata.root.UserDatasProto

/** Start of a stroke drawn in real time: its kind, pen colour and, for shapes, the shape header. */
interface IRealTimeStrokeHeader {
    fun getStrokeType(): Int
    fun getPenColor(): Int
    fun getRealTimeShapeHeaderPayload(): UserDatasProto.RealTimeShapeHeaderPayload?
    fun getRealTimeEditShapeHeaderPayload(): UserDatasProto.RealTimeEditShapeHeaderPayload?
}

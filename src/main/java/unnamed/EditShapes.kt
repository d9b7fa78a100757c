/*
 * Holds EditShape values decoded from real-time payloads; the companion keeps a shared lastPoint
 * whose setter is private, so outside code can only reset it through clearLastPoint.
 */
package unnamed

import com.vallenix.live.proto.userdata.root.UserDatasProto
import com.vallenix.zebra.live.engine.conan.Point

data class EditShapes(
    val shapes : List<EditShape>,
) {
    companion object {
        var lastPoint : Point? = null
            private set

        fun clearLastPoint() {
            lastPoint = null
        }

        @JvmStatic
        fun fromShapeHeader(points : List<StrokePoint>, realTimeShapeHeaderPayload: UserDatasProto.RealTimeShapeHeaderPayload, penColor : Int) : EditShapes? {

            return null
        }

        @JvmStatic
        fun fromEditPayload(payload : ByteArray, realTimeEditShapeHeaderPayload: UserDatasProto.RealTimeEditShapeHeaderPayload) : EditShapes? {
            // If Shape.fromEditBytes returns null, the method returns null; otherwise it returns a
            // one-element list tagged with the same relatedId.
            Shape.fromEditBytes(payload, realTimeEditShapeHeaderPayload.relatedId)?.let {
               return EditShapes(listOf(EditShape(it, realTimeEditShapeHeaderPayload.relatedId)))
            }
            return null
        }
    }
}

/*
 * Turns drawn-shape protobuf payloads into Shape values. Each Shape is a shape type plus path
 * bundles of move, line, curve, close and oval commands, each bundle carrying width and colour
 * styles. fromBytes parses a ShapePayload and builds the paths for its type. Every payload built
 * with a non-null stroke id is stored in a shared cache under that id. fromEditBytes parses an
 * EditShapePayload, lays its points and fill colour over the payload cached for the related id,
 * and rebuilds the shape. An edit therefore gives null unless its original shape was built first
 * with the same id. clearCache empties the cache.
 */
package unnamed

import android.graphics.PointF
import com.vallenix.live.proto.userdata.root.UserDatasProto
import com.vallenix.live.proto.userdata.root.UserDatasProto.PathDataProto.PathType
import com.vallenix.live.proto.userdata.root.UserDatasProto.PathStyleProto
import com.vallenix.live.proto.userdata.root.UserDatasProto.ShapeType
import com.google.protobuf.InvalidProtocolBufferException
import kotlin.jvm.JvmStatic
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

data class Shape(
    val type: ShapeType,
    val shapeVersion: Float,
    val paths: List<PathBundle>,
    val shapeRotation: List<Float>
) {
    /**
     * shapeVersion is compared with compareTo rather than ==. So NaN equals NaN, and 0.0 differs
     * from -0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shape) return false

        if (type != other.type) return false
        if (shapeVersion.compareTo(other.shapeVersion) != 0) return false
        if (paths != other.paths) return false
        if (shapeRotation != other.shapeRotation) return false

        return true
    }

    /**
     * The four fields are folded with 31, in the same order equals checks them, so shapes that are
     * equal hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + shapeVersion.hashCode()
        result = 31 * result + paths.hashCode()
        result = 31 * result + shapeRotation.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shape(type=$type, shapeVersion=$shapeVersion, paths=$paths, shapeRotation=$shapeRotation)"
    }

    companion object {
        /**
         * Keyed by stroke id, this map holds the payload most recently built for each id; a later
         * payload with the same id replaces the earlier one. It is a plain HashMap shared by all
         * callers and is emptied only by clearCache.
         */
        private var shapeCache: MutableMap<Long, UserDatasProto.ShapePayload> = HashMap()

        @JvmStatic
        fun fromBytes(byteArray: ByteArray, strokeId: Long?): Shape? {
            // Only InvalidProtocolBufferException becomes null. An exception thrown while
            // building, such as getPoint on a payload with too few points for its type, still
            // propagates.
            return try {
                val msg = UserDatasProto.ShapePayload.parseFrom(byteArray)
                buildShape(msg, strokeId)
            } catch (e: InvalidProtocolBufferException) {
                null
            }
        }

        @JvmStatic
        fun fromEditBytes(byteArray: ByteArray, relatedStrokeId: Long?): Shape? {
            // Malformed edit bytes give null. Otherwise buildEditedShape decides the result,
            // including null when there is no cached original.
            return try {
                val msg = UserDatasProto.EditShapePayload.parseFrom(byteArray)
                buildEditedShape(msg, relatedStrokeId)
            } catch (e: InvalidProtocolBufferException) {
                null
            }
        }

        /**
         * Width is the payload width divided by scaleStrokeWidth(1f). Line colour comes from
         * penColor through argbToFloatList with false. The list is width, line colour and then
         * fill colour, and it holds two entries when no fill colour is set or three when one is.
         */
        fun buildStyles(proto: UserDatasProto.ShapePayload): List<PathStyle> {
            val width =
                PathStyle(
                    PathStyleProto.PathStyleType.LineWidth,
                    listOf(proto.width / scaleStrokeWidth(1f))
                )
            val lineColor =
                PathStyle(
                    PathStyleProto.PathStyleType.LineColor,
                    argbToFloatList(proto.penColor, false)
                )
            // Fill colour is read only when the payload has the field. Otherwise it is left out of
            // the styles.
            val fillColor = if (proto.hasFillColor()) {
                PathStyle(
                    PathStyleProto.PathStyleType.FillColor,
                    proto.fillColor.argbToFloats()
                )
            } else {
                null
            }
            return listOfNotNull(width, lineColor, fillColor)
        }

        /**
         * Rotates startP about endP by angle degrees in scaled coordinates and can then move the
         * result along the line to endP. The point is converted back by dividing by scaleX(1f) and
         * scaleY(1f). Ignoring scaling, rotating start (10,0) about end (0,0) by 90 degrees gives
         * (0,10).
         */
        fun rotatePoint(
            startP: UserDatasProto.PointProto,
            endP: UserDatasProto.PointProto,
            angle: Float,
            newLen: Float?
        ): PointF {
            val start = PointF(scaleX(startP.x), scaleY(startP.y))
            val end = PointF(scaleX(endP.x), scaleY(endP.y))
            // Converts degrees to radians; 45 becomes about 0.785.
            val rad = (angle * Math.PI) / 180
            var x =
                (start.x - end.x) * cos(rad) - (start.y - end.y) * sin(rad) + end.x
            var y =
                (start.x - end.x) * sin(rad) + (start.y - end.y) * cos(rad) + end.y
            // This moves the rotated point toward endP until it lies newLen away from it. For
            // example, at distance 10 with newLen 4, scale is 1 − 4/10 = 0.6, so the point moves
            // 60% of the way and ends 4 from endP. A null or non-positive newLen keeps the full
            // length.
            if (newLen != null && newLen > 0) {
                // 把旋转后的点沿连线方向拉到指定长度
                val length = sqrt((end.x - x).pow(2.0) + (end.y - y).pow(2.0))
                val scale = 1 - newLen / length
                x += (end.x - x) * scale
                y += (end.y - y) * scale
            }
            return PointF(
                (x / scaleX(1f)).toFloat(),
                (y / scaleY(1f)).toFloat()
            )
        }

        /**
         * The payload is cached under relatedStrokeId before the type is checked. So a payload
         * whose stroke type maps to no shape is still cached and can be edited later, even though
         * this call returns null for it.
         */
        fun buildShape(proto: UserDatasProto.ShapePayload, relatedStrokeId: Long?): Shape? {
            relatedStrokeId?.let {
                shapeCache[relatedStrokeId] = proto
            }
            val type = strokeToShapeType(proto.type) ?: return null
            val maxLinePenSize = scaleStrokeWidth(1f)
            // This is pen width relative to scaleStrokeWidth(1f). Only the arrow branch uses it,
            // to size the head.
            val scale = proto.width / maxLinePenSize
            // Types without a branch here get an empty path list rather than null.
            val paths: List<PathBundle> = when (type) {
                // The rectangle moves to point 0, draws lines through points 1, 2 and 3, then
                // closes with point 0 repeated. It needs at least four points.
                ShapeType.Rect -> {
                    val path = listOf(
                        PathData(
                            PathType.Move,
                            listOf(
                                proto.getPoint(0).x,
                                proto.getPoint(0).y
                            )
                        ),
                        PathData(
                            PathType.Line,
                            listOf(
                                proto.getPoint(1).x,
                                proto.getPoint(1).y
                            )
                        ),
                        PathData(
                            PathType.Line,
                            listOf(
                                proto.getPoint(2).x,
                                proto.getPoint(2).y
                            )
                        ),
                        PathData(
                            PathType.Line,
                            listOf(
                                proto.getPoint(3).x,
                                proto.getPoint(3).y
                            )
                        ),
                        PathData(
                            PathType.Close,
                            listOf(
                                proto.getPoint(0).x,
                                proto.getPoint(0).y
                            )
                        )
                    )
                    listOf(PathBundle(path, buildStyles(proto)))
                }
                // The triangle moves to point 0, draws lines to points 1 and 2, then closes with
                // point 0. It needs at least three points.
                ShapeType.Triangle -> {
                    val path = listOf<PathData>(
                        PathData(
                            PathType.Move,
                            listOf(
                                proto.getPoint(0).x,
                                proto.getPoint(0).y
                            )
                        ),
                        PathData(
                            PathType.Line,
                            listOf(
                                proto.getPoint(1).x,
                                proto.getPoint(1).y
                            )
                        ),
                        PathData(
                            PathType.Line,
                            listOf(
                                proto.getPoint(2).x,
                                proto.getPoint(2).y
                            )
                        ),
                        PathData(
                            PathType.Close,
                            listOf(
                                proto.getPoint(0).x,
                                proto.getPoint(0).y
                            )
                        )
                    )
                    listOf(PathBundle(path, buildStyles(proto)))
                }
                // Points 0 and 2 are the curve's ends, and point 1 is a point the curve should
                // pass through.
                ShapeType.Curve -> {
                    val startPoint = proto.getPoint(0)
                    val mx = proto.getPoint(1)
                    val endPoint = proto.getPoint(2)
                    // This is the midpoint of the chord from start to end.
                    val bg = PointF(
                        (startPoint.x + endPoint.x) / 2,
                        (startPoint.y + endPoint.y) / 2
                    )
                    // 2·mx − bg is the control point for which a quadratic Bézier from start to
                    // end passes through mx at its midpoint. For example, start (0,0), end (4,0)
                    // and mx (2,2) give bg (2,0) and cp1 (2,4).
                    val cp1 = PointF(
                        2 * mx.x - bg.x,
                        2 * mx.y - bg.y
                    )
                    // The Curve entry lists the end point first and the control point after it.
                    val path = listOf(
                        PathData(
                            PathType.Move,
                            listOf(
                                startPoint.x,
                                startPoint.y
                            )
                        ),
                        PathData(
                            PathType.Curve,
                            listOf(
                                endPoint.x,
                                endPoint.y,
                                cp1.x,
                                cp1.y
                            )
                        )
                    )
                    listOf(PathBundle(path, buildStyles(proto)))
                }
                // The oval's origin is point 2's x and point 3's y. Its width is point 0.x − point
                // 2.x and its height is point 1.y − point 3.y. For example, points (10,5), (5,10),
                // (0,5), (5,0) give origin (0,0) and size 10×10.
                ShapeType.Circle -> {
                    val path = listOf(
                        PathData(
                            PathType.Oval,
                            listOf(
                                proto.pointList[2].x,
                                proto.pointList[3].y,
                                proto.pointList[0].x - proto.pointList[2].x,
                                proto.pointList[1].y - proto.pointList[3].y
                            )
                        )
                    )
                    listOf(PathBundle(path, buildStyles(proto)))
                }
                // The shaft runs from point 0 to point 1. The head moves to the start point
                // rotated +45° about the end, draws a line to the end, then draws a line to the
                // start rotated −45°, with both wings trimmed to length.
                ShapeType.Arrow -> {
                    val startPoint = proto.getPoint(0)
                    val endPoint = proto.getPoint(1)
                    // length is 8 + 4·scale/sin 45° = 8 + 4·√2·scale. A scale of 1 gives about
                    // 13.66, so wider pens draw longer arrowhead wings. rotatePoint applies this
                    // length in scaled coordinates.
                    val length =
                        (8 + 4 * scale / Math.sin(45 * Math.PI / 180)).toFloat()
                    val path = listOf<PathData>(
                        PathData(
                            PathType.Move,
                            listOf(
                                startPoint.x,
                                startPoint.y
                            )
                        ),
                        PathData(
                            PathType.Line,
                            listOf(
                                endPoint.x,
                                endPoint.y
                            )
                        ),
                        PathData(
                            PathType.Move,
                            rotatePoint(
                                startPoint,
                                endPoint,
                                45f,
                                length
                            ).let { listOf(it.x, it.y) }
                        ),
                        PathData(
                            PathType.Line,
                            listOf(
                                endPoint.x,
                                endPoint.y
                            )
                        ),
                        PathData(
                            PathType.Line,
                            rotatePoint(
                                startPoint,
                                endPoint,
                                -45f,
                                length
                            ).let { listOf(it.x, it.y) }
                        )
                    )
                    listOf(PathBundle(path, buildStyles(proto)))
                }
                else -> listOf()
            }
            // Every built shape gets an empty rotation list and a shapeVersion of -1.
            val rotation = listOf<Float>()
            return Shape(
                type,
                -1f,
                paths,
                rotation
            )
        }

        /**
         * A null relatedStrokeId finds nothing, because buildShape never caches under a null key.
         */
        fun buildEditedShape(proto: UserDatasProto.EditShapePayload, relatedStrokeId: Long?): Shape? {
            val target = shapeCache[relatedStrokeId]
            // An invisible edit gives null, and so does an edit with no cached original.
            if (!proto.visible || target == null) {
                return null
            }
            val targetPayload = target.toBuilder() ?: return null
            // Edit point i replaces point i of the original. An edit can only overwrite points
            // that already exist; it cannot add new ones.
            proto.pointList.forEachIndexed { index, point ->
                targetPayload.setPoint(index, point)
            }
            // The fill colour is replaced only when the edit carries one. Otherwise the original
            // fill, or the lack of one, is kept.
            if (proto.hasFillColor()) {
                targetPayload.setFillColor(proto.fillColor)
            }
            // Rebuilding through buildShape stores the edited payload back under the same id, so
            // the next edit is applied on top of this one.
            return buildShape(targetPayload.build(), relatedStrokeId)
        }

        fun clearCache() {
            shapeCache.clear()
        }
    }
}

/*
 * Turns a Shape's stored stroke description into paths and paints scaled to the fixed board size.
 * convertShape is the entry point: it reads the shape-wide rotation once, then for each PathBundle
 * builds a Paint from its styles and a Path from its path commands, rotates the path, and pairs
 * both with an optional fill color. Entries with too few parameters are dropped by the validators
 * and reported through the logger, so the rest of the shape still draws.
 */
package unnamed

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.vallenix.live.proto.userdata.root.UserDatasProto

private val logger = PathLogger("/stroke", "shapeUtils")

/**
 * Version-1 line shape with no rotation and no paths, so convertShape on it returns an empty list.
 */
val defaultShape: Shape = Shape(UserDatasProto.ShapeType.Line, shapeVersion = 1f, shapeRotation = emptyList(), paths = emptyList())

/**
 * Multiplies a board-relative value by the board width, so 0.5 becomes half of BOARD_WIDTH; radii
 * and dash lengths use this too.
 */
fun scaleX(x: Float) = x * FixedSizeBoardDrawable.BOARD_WIDTH

fun scaleY(y: Float) = y * FixedSizeBoardDrawable.BOARD_HEIGHT

/**
 * Fixed factor, so a width of 2 becomes 5.6.
 */
fun scaleStrokeWidth(w: Float) = w * 2.8f

/**
 * Radians to degrees, so π gives 180.
 */
private fun toDegrees(r: Float) = (r / Math.PI * 180).toFloat()

/**
 * 判断PathStyle是否有效, 即, pathStyle的参数是否足够.
 */
private fun isValidPathStyle(pathStyle: PathStyle): Boolean {
    // Minimum parameter count per style type; an unknown type gets Int.MAX_VALUE, so it always
    // fails and is always reported.
    val expectedLen = when (pathStyle.type) {
        UserDatasProto.PathStyleProto.PathStyleType.LineColor -> 4
        UserDatasProto.PathStyleProto.PathStyleType.FillColor -> 4
        UserDatasProto.PathStyleProto.PathStyleType.LineWidth -> 1
        UserDatasProto.PathStyleProto.PathStyleType.LineDash -> 2
        else -> Int.MAX_VALUE
    }
    // Extra parameters are accepted; a null params list throws here instead of returning false.
    val result = pathStyle.params!!.size >= expectedLen
    if (!result) {
        logger.queueBuildDeferred("invalidPathStyle") {
            keyValue("type", pathStyle.type)
            put("expectedParamsCount", expectedLen)
            put("actuallyParamsCount", pathStyle.params.size)
        }
    }
    return result
}

/**
 * 判断PathData是否有效, 即, pathData的参数是否足够.
 */
private fun isValidPathData(path: PathData): Boolean {
    // A Curve needs only four values, although six select the cubic form in buildPath; unknown
    // types always fail.
    val expectedLen = when (path.type) {
        UserDatasProto.PathDataProto.PathType.Move -> 2
        UserDatasProto.PathDataProto.PathType.Line -> 2
        UserDatasProto.PathDataProto.PathType.Close -> 0
        UserDatasProto.PathDataProto.PathType.Rect -> 4
        UserDatasProto.PathDataProto.PathType.Oval -> 4
        UserDatasProto.PathDataProto.PathType.Arc -> 6
        UserDatasProto.PathDataProto.PathType.AddArc -> 6
        UserDatasProto.PathDataProto.PathType.Curve -> 4
        else -> Int.MAX_VALUE
    }
    val result = path.params!!.size >= expectedLen
    if (!result) {
        logger.queueBuildDeferred("invalidPathData") {
            keyValue("type", path.type)
            put("expectedParamsCount", expectedLen)
            put("actuallyParamsCount", path.params.size)
        }
    }
    return result
}

/**
 * 从 paths 中, 取出第一个有效的 FillColor 样式.
 */
private fun findFillColor(paths: List<PathStyle>): Int? {
    // Only the first valid FillColor counts; params are read as r, g, b, a and truncated to Int,
    // so [255, 0, 0, 128] gives half-transparent red.
    return paths.firstOrNull { it.type == UserDatasProto.PathStyleProto.PathStyleType.FillColor && isValidPathStyle(it) }?.params
            ?.let { Color.argb(it[3].toInt(), it[0].toInt(), it[1].toInt(), it[2].toInt()) }
}

/**
 * 按顺序处理 pathStyle, 得到 Paint
 */
private fun buildPaint(pathStyles: List<PathStyle>): Paint {
    val paint = Paint()
    paint.isAntiAlias = true
    paint.isDither = true
    paint.style = Paint.Style.STROKE

    // Styles apply in list order, so a later LineColor or LineWidth replaces an earlier one;
    // FillColor is skipped here and read by findFillColor.
    pathStyles.filter(::isValidPathStyle).forEach {
        when (it.type) {
            UserDatasProto.PathStyleProto.PathStyleType.LineColor -> paint.color = Color.argb(
                    it.params[3].toInt(),
                    it.params[0].toInt(),
                    it.params[1].toInt(),
                    it.params[2].toInt()
            )
            UserDatasProto.PathStyleProto.PathStyleType.LineWidth -> paint.strokeWidth = scaleStrokeWidth(it.params[0])
            UserDatasProto.PathStyleProto.PathStyleType.LineDash -> paint.pathEffect = DashPathEffect(floatArrayOf(scaleX(it.params[0]), scaleX(it.params[1])), 0f)
            else -> {}
        }
    }

    return paint
}

/**
 * 按顺序处理 pathData, 得到 Path
 */
private fun buildPath(ex: PathBundle): Path {
    val path = Path()
    // Commands are replayed in order on one Path, so each Line or Curve continues from where the
    // previous entry stopped.
    ex.pathDatas!!.filter(::isValidPathData).forEach {
        when (it.type) {
            UserDatasProto.PathDataProto.PathType.Move -> path.moveTo(
                    scaleX(it.params!![0]),
                    scaleY(it.params!![1])
            )
            UserDatasProto.PathDataProto.PathType.Line -> path.lineTo(scaleX(it.params!![0]), scaleY(it.params!![1]))
            // Params are left, top, width and height, so [0.1, 0.1, 0.2, 0.2] spans 0.1 to 0.3 of
            // each board dimension.
            UserDatasProto.PathDataProto.PathType.Rect -> {
                val left = scaleX(it.params!![0])
                val top = scaleY(it.params!![1])
                val right = left + scaleX(it.params!![2])
                val bottom = top + scaleY(it.params!![3])
                path.addRect(left, top, right, bottom, Path.Direction.CW)
            }
            UserDatasProto.PathDataProto.PathType.Oval -> {
                val left = scaleX(it.params!![0])
                val top = scaleY(it.params!![1])
                val right = left + scaleX(it.params!![2])
                val bottom = top + scaleY(it.params!![3])
                val oval = RectF(left, top, right, bottom)
                path.addOval(oval, Path.Direction.CW)
            }
            UserDatasProto.PathDataProto.PathType.Close -> path.close()
            // Params are center x, center y, radius, start and end angle in radians, and a
            // direction flag; the radius uses width scaling only, so the bounds are a pixel
            // circle.
            UserDatasProto.PathDataProto.PathType.Arc, UserDatasProto.PathDataProto.PathType.AddArc -> {
                val cx = scaleX(it.params!![0])
                val cy = scaleY(it.params!![1])
                val radius = scaleX(it.params!![2])
                val startAngle = toDegrees(it.params!![3])
                val endAngle = toDegrees(it.params!![4])
                val counterClockwise = it.params!![5] > 0.1f
                val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)

                // The sweep wraps: 270° to 90° gives 180°, and equal angles give 360°.
                var deltaAngle = if (endAngle > startAngle) endAngle - startAngle else {
                    360 - (startAngle - endAngle)
                }
                // When the flag is 0.1 or below, the sweep becomes its negative complement, so 90°
                // turns into -270° and the arc runs the other way to the same end angle.
                if (!counterClockwise) {
                    deltaAngle = -(360 - deltaAngle)
                }

                path.addArc(oval, startAngle, deltaAngle)
            }

            UserDatasProto.PathDataProto.PathType.Curve -> {
                val endX = scaleX(it.params!![0])
                val endY = scaleY(it.params!![1])
                val ctrl1X = scaleX(it.params!![2])
                val ctrl1Y = scaleY(it.params!![3])
                // Exactly six params give a cubic curve; four or five give a quadratic one that
                // uses only the first control point.
                if (it.params.size == 6) {
                    val ctrl2X = scaleX(it.params!![4])
                    val ctrl2Y = scaleY(it.params!![5])
                    path.cubicTo(ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY)
                } else {
                    path.quadTo(ctrl1X, ctrl1Y, endX, endY)
                }
            }

            else -> {}
        }
    }

    return path
}

/**
 * 返回旋转参数, 在画板上旋转元素时使用.
 * 如果失败, 则返回 null.
 */
private fun getRotation(shape: Shape): Rotation? {
    // Extra values past center x, center y and angle are ignored.
    val len = shape.shapeRotation.size
    if (len >= 3) {
        val centerX = scaleX(shape.shapeRotation[0])
        val centerY = scaleY(shape.shapeRotation[1])
        val degrees = toDegrees(shape.shapeRotation[2])
        return Rotation(degrees, centerX, centerY)
    } else {
        // An empty list means no rotation and is not reported; only one or two values are logged.
        if (len != 0) {
            logger.queueBuildDeferred("invalidRotation") {
                put("expectedParamsCount", 3)
                put("actuallyParamsCount", len)
            }
        }
    }
    return null
}

/**
 * 将Shape转换为可绘制的数据.
 */
@Suppress("KDocUnresolvedReference")
fun Shape.convertShape(): List<ShapeDrawable> {
    // Versions above 1 produce no drawables and raise no error.
    if (shapeVersion > 1.0f) {
        return emptyList()
    }
    // 计算整个元素的旋转
    val rotation = getRotation(this)
    return paths.map {
        // 根据 PathStyle 参数, 创建整个元素的 Paint (目前只有描边, 线宽, 虚线)
        val paint = buildPaint(it.pathStyles)
        // 根据各 pathData 的参数, 创建出 Path, 可能会调用 path 的 arc, line, bezier, rect, oval 等方法, 此时 Path 还没有旋转角度.
        val path = buildPath(it)
        // rotation 为 null 时不旋转.
        if (rotation != null) {
            // 对刚才创建好的 Path 实际样式进行旋转
            val matrix = Matrix()
            // Rotating the finished path turns all of its commands together around the scaled
            // center.
            matrix.setRotate(rotation.degrees, rotation.centerX, rotation.centerY)
            path.transform(matrix)
        }
        // 计算出 fillColor
        val fillColor = findFillColor(it.pathStyles)
        ShapeDrawable(path, paint, fillColor)
    }
}

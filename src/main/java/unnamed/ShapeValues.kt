/*
 * Converts color ints to the board's channel values, and stroke type numbers to the proto's
 * ShapeType.
 */
package unnamed

import com.vallenix.live.proto.userdata.root.UserDatasProto

/**
 * A color int (0xAARRGGBB) as the board's color values r, g, b, a: each 0..255, or 0..1 when
 * [normalized].
 */
fun argbToFloatList(color: Int, normalized: Boolean): List<Float> {
    // Example: 0x80FF0000 gives 255, 0, 0, 128, or 1, 0, 0 and about 0.502 when normalized; ushr
    // keeps alpha from turning negative when the top bit is set.
    val scale = if (normalized) 255f else 1f
    return listOf(
        ((color shr 16) and 0xFF) / scale,
        ((color shr 8) and 0xFF) / scale,
        (color and 0xFF) / scale,
        ((color ushr 24) and 0xFF) / scale
    )
}

/** This color int (0xAARRGGBB) as r, g, b, a values 0..255. */
fun Int.argbToFloats(): List<Float> = argbToFloatList(this, false)

/** The shape a shape stroke's type number stands for; null for a number this app does not know. */
fun strokeToShapeType(type: Int): UserDatasProto.ShapeType? = UserDatasProto.ShapeType.valueOf(type)

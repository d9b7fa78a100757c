package unnamed

import com.vallenix.live.proto.userdata.root.UserDatasProto.PathStyleProto

/**
 * One style of a board path: its kind (line width, line color, fill color) and the values for it,
 * a width as one value, a color as r, g, b, a.
 */
data class PathStyle(
    val type: PathStyleProto.PathStyleType,
    val params: List<Float>
)

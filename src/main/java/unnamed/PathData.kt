/*
 * Pairs a path type with its list of float parameters.
 */
package unnamed

import com.vallenix.live.proto.userdata.root.UserDatasProto

data class PathData(val type: UserDatasProto.PathDataProto.PathType, val params: List<Float>)

package unnamed

import java.io.Serializable

/**
 * 可序列化标志
 */
interface SerializableMarker : Serializable

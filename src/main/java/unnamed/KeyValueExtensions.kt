/*
 * KeyValueBuilder shortcuts; keyValue records a null value as the text "null".
 */
package unnamed

/**
 * kv构造方式的扩展
 */
inline fun KeyValueBuilder.keyValue(key: String, value: Any?) = put(key, value?.toString() ?: "null")

inline fun KeyValueBuilder.withEpisodeId(episodeId: Int) = put("episodeId", episodeId)

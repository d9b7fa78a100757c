package unnamed

/**
 * 获取默认的Int类型值
 */
fun getDefaultInt() = PrefsValueLookup.getDefaultInt()

/**
 * 根据键获取对应的Int类型值
 *
 * @param key 数据键
 * @param default Int类型默认值
 * @param min 返回值最小值
 * @param max 返回值最大值
 */
fun getIntOrDefault(key: String, default: Int, min: Int = Int.MIN_VALUE, max: Int = Int.MAX_VALUE)
    = PrefsValueDefaults.getIntOrDefault(key, default, min, max)
/**
 * 根据键获取对应的Long类型值
 *
 * @param key 数据键
 * @param default Long类型默认值
 * @param min 返回值最小值
 * @param max 返回值最大值
 */
fun getLongOrDefault(key: String, default: Long, min: Long = Long.MIN_VALUE, max: Long = Long.MAX_VALUE)
    = PrefsValueDefaults.getLongOrDefault(key, default, min, max)

/**
 * 根据键获取对应的String类型值
 *
 * @param key 数据键
 */
fun getStringOrNull(key: String)
    = PrefsValueLookup.getStringOrNull(key)

/**
 * 根据键获取对应的String类型值
 *
 * @param key 数据键
 * @param default String类型默认值
 */

fun getStringOrDefault(key: String, default: String)
    = PrefsValueDefaults.getStringOrDefault(key, default)


/**
 * 根据键获取对应的Boolean类型值
 *
 * @param key 数据键
 * @param default Boolean类型默认值
 */
fun getBooleanOrDefault(key: String, default: Boolean)
    = PrefsValueDefaults.getBooleanOrDefault(key, default)

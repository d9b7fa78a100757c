/*
 * Carries the generic type of a string-keyed map of nullable values.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ConfigMapTypeToken : TypeToken<Map<String, Any?>>()

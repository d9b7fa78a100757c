/*
 * Shares one Gson built by JsonBuilder; toJson returns null instead of throwing when serialization
 * fails.
 */
package unnamed

import com.google.gson.Gson

/**
 * gson创建的地方
 */
object GsonHelper2 {
  val gson: Gson = JsonBuilder().build()

  fun <T> toJson(obj: T): String? {
    return try {
      gson.toJson(obj)
    } catch (e: java.lang.Exception) {
      null
    }
  }
}

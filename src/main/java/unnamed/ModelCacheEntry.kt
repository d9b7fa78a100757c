/*
 * Bundles a model object with an md5 string and a url.
 */
package unnamed

class ModelCacheEntry(
  val model: Any,
  val md5: String,
  val url: String
)

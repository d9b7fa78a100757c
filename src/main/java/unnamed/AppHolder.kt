/*
 * Stateless: every call to get returns null.
 */
package unnamed

/**
 * The product type the host app declares to shared client code (UserAgent). This app is none of
 * the listed products, so it declares none and its user agent names an undefined product.
 */
object AppHolder {
    @JvmStatic
    fun get(): String? = null
}

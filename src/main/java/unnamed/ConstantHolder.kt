/*
 * Exposes one fixed integer both as a static field and through a static getter.
 */
package unnamed

object ConstantHolder {
    @JvmField
    val VALUE = 9

    /**
     * 常量.
     * @return Int
     */
    @JvmStatic
    fun getValue(): Int {
        return VALUE
    }
}

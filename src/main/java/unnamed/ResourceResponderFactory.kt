/*
 * Creates a ValueSupplier for a type, which may be null.
 */
package unnamed

interface ResourceResponderFactory{
    fun create(type: String?): ValueSupplier
}

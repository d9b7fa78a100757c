/*
 * Declares a source that yields a RequestBuilderInterface each time provide is called.
 */
package unnamed

interface DataSupplier {
    fun provide(): RequestBuilderInterface
}

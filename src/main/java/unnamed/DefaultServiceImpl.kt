/*
 * Internal implementation of ServiceInterface that adds no members of its own.
 */
package unnamed

internal class DefaultServiceImpl : ServiceInterface

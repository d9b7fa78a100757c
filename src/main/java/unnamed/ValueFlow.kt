/*
 * Joins ValueSource and ResultHolder for one result type R, adding no members.
 */
package unnamed

interface ValueFlow<R> : ValueSource<R>, ResultHolder<R>

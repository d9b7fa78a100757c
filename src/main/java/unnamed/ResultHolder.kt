/*
 * Declares a generic marker interface with no members, typed by R.
 */
package unnamed

interface ResultHolder<R>

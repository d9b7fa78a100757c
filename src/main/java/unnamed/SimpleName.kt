/*
 * Both extensions return the simple name of the receiver's runtime Java class.
 */
package unnamed

fun Any.classSimpleName() = simpleName()

fun Any.simpleName() = javaClass.simpleName

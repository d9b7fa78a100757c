/*
 * Empty open ViewModel base for subclasses; it adds no behavior.
 */
package unnamed

open class BaseViewModel2 : androidx.lifecycle.ViewModel() {
}

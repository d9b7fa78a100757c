/*
 * Open, memberless subclass of FallbackElement that other classes can extend.
 */
package unnamed

open class BasePresenter : FallbackElement() {}

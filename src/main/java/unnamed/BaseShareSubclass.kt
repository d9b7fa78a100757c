/*
 * Empty open subclass of BaseShare, left open for further subclassing.
 */
package unnamed

open class BaseShareSubclass : BaseShare() {

}

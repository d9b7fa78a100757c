/*
 * Concrete, open subclass of BaseComponent that adds no members.
 */
package unnamed

open class DefaultBaseComponent : BaseComponent() {

}

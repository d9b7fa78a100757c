/*
 * Open subclass of BaseElement that adds nothing; all its behaviour is inherited.
 */
package unnamed

open class FallbackElement : BaseElement() {

}

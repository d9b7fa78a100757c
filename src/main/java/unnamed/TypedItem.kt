/*
 * Extends DeclarationDescriptor with a required ItemType exposed as type.
 */
package unnamed

interface TypedItem : DeclarationDescriptor {

  val type: ItemType

}

/*
 * Gives an item's optional kind, which may be null, and its annotation set.
 */
package unnamed

interface TypedItem2 {

    val type: ItemKind?
    val annotations: AnnotationSet
}

package unnamed

/**
 * An interface for entities that can be identified by a label.
 */
interface Labeled {
    /**
     * Text that identifies this entity; nothing here requires it to be unique.
     */
    val label: String
}

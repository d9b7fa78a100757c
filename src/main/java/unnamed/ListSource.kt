package unnamed

/**
 * The supertype ListHolder and ListHolder2 declare; they use no member of it.
 */
interface ListSource

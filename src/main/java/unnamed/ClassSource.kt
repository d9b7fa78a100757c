package unnamed

/**
 * The supertype FragmentClassHolder declare; they use no member of it.
 */
interface ClassSource

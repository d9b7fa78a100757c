package unnamed

/**
 * The supertype FragmentTypeProvider and FragmentSpec declare; they use no member of it.
 */
interface FragmentSource

package unnamed

/**
 * The supertype FragmentClassHolder2 declare; they use no member of it.
 */
interface FragmentClassOwner

package unnamed

/** A marker type; it declares nothing. */
interface MarkerInterface

package unnamed

/**
 * Base type of the share classes (BaseShareSubclass); it declares nothing of its own.
 */
open class BaseShare

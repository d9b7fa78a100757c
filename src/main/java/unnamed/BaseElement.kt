package unnamed

/**
 * Base type of FallbackElement (and the presenters built on it); no members of its own.
 */
open class BaseElement

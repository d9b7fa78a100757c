package unnamed

/**
 * Common type of the class providers (ActivityClassProvider, FragmentClassProvider); each one
 * declares the class it supplies.
 */
interface ClassProvider

package unnamed

/** Base of the service interfaces ServiceLocator hands out implementations of. */
interface ServiceInterface

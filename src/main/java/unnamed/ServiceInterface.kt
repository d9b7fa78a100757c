package unnamed

/** Base of the service interfaces ServiceRegistry3 hands out implementations of. */
interface ServiceInterface

package unnamed

/**
 * What a provider hands out (NoopProvider provides none); its callers use no member of it.
 */
interface ProvidedComponent

package unnamed

/**
 * Marks a host: the app-side configuration a feature module is handed (e.g. [ApkStorageHost]).
 */
interface HostInterface

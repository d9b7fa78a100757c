package unnamed

/**
 * Takes the heap dumps the OOM monitor writes; OomMonitorConfig holds one (none is set: getHprofUploader
 * gives null, so dumps are not uploaded).
 */
interface HprofUploader

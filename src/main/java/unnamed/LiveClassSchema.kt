package unnamed

/**
 * Body of the live-class schema call (LiveService.getLiveClassSchema); no caller reads a field of it.
 */
class LiveClassSchema

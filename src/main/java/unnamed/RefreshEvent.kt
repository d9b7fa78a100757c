package unnamed

/** Emitted on LoginConfig.refreshEventFlow when the signed-in user's data changed and screens should reload it. */
class RefreshEvent

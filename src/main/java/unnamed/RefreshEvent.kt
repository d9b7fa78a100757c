package unnamed

/** Emitted on AppConfig2.refreshEventFlow when the signed-in user's data changed and screens should reload it. */
class RefreshEvent

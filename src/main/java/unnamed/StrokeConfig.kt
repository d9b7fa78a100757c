package unnamed

/**
 * Top-level route for "/stroke", created once when this file is initialized.
 */
val strokeRoute: ScopedPath = ScopedPath(
    "/stroke",
    "glPreconditions",
)

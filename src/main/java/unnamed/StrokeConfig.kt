package unnamed

/**
 * Logger for GL failures under "/stroke", created once when this file is initialized.
 */
internal val strokeLogger: PathLogger = PathLogger(
    "/stroke",
    "glPreconditions",
)

/** The stroke pad's settings: where GL failures are reported. */
internal object StrokeConfig {
    @JvmStatic
    fun getStrokeLogger(): PathLogger = strokeLogger
}

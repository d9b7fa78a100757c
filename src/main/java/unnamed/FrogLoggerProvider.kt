/*
 * A process-wide holder: init stores the config and the factory, and createLogger hands every
 * logger creation to that factory.
 */
package unnamed

public object FrogLoggerProvider {
    /**
     * Set by init; reading it earlier throws.
     */
    public lateinit var config: FrogLoggerConfig

    private lateinit var frogLoggerFactory: LoggerFactory

    public fun init(config: FrogLoggerConfig, frogLoggerFactory: LoggerFactory): kotlin.Unit {
        this.config = config
        this.frogLoggerFactory = frogLoggerFactory
    }

    /**
     * JvmOverloads gives Java callers createLogger(), createLogger(prefix) and
     * createLogger(prefix, extras).
     */
    @JvmStatic
    @JvmOverloads
    public fun createLogger(prefix: kotlin.String? = null, extras: kotlin.collections.Map<kotlin.String, Any>? = null): QueryBuilder {
        // Throws if init has not been called yet.
        return frogLoggerFactory.create(prefix, extras)
    }

    public interface LoggerFactory  {
        /**
         * prefix and extras arrive unchanged from createLogger.
         */
        public abstract fun create(prefix: kotlin.String?, extra: kotlin.collections.Map<kotlin.String, Any>?): QueryBuilder
    }
}

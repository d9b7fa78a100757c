package unnamed

/**
 * Because this extends NullPointerException, existing NPE handlers also catch it.
 */
public open class MissingValueException : NullPointerException {
    /**
     * Constructs an MissingValueException with no detail message.
     */
    public constructor() : super()

    /** Constructs an MissingValueException with the given detail message.
     * @param message the detail message.
     */
    public constructor(message: String?) : super(message)
}

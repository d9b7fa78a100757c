package unnamed

/**
 * A suspended frame that can point back to the frame that called it.
 */
public interface CallerFrame {
    /**
     * Null when no frame called this one, which ends the chain.
     */
    val callerFrame: CallerFrame?
}

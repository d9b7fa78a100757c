/*
 * Error subclass that carries a message only, with no cause.
 */
package unnamed

public class CoroutineMachineryError(
    message: String
) : Error(message)

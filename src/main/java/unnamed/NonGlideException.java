package unnamed;

/**
 * Unchecked wrapper with a fixed message, carrying a cause thrown outside Glide code.
 */
public final class NonGlideException extends RuntimeException {
   private static final long serialVersionUID = -7530898992688511851L;

   public NonGlideException(Throwable cause) {
      super("Unexpected exception thrown by non-Glide code", cause);
   }
}

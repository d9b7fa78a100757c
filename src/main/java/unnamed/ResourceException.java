/*
 * A checked exception that carries only a message, with no cause.
 */
package unnamed;

public class ResourceException extends Exception {

  private static final long serialVersionUID = 1L;

  public ResourceException(final String message) {
    super(message);
  }

}

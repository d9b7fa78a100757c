package unnamed;

/**
 * Contract for something that can be switched on or off and queried for its current state.
 */
public interface Toggleable {
  void setEnabled(boolean enabled);

  boolean isEnabled();
}

package unnamed;

/**
 * Logging contract with four levels; error and warn also take a Throwable.
 */
public interface Logger7 {
  void error(String message, Throwable throwable);

  void warn(String message, Throwable throwable);

  void info(String message);

  void debug(String message);
}

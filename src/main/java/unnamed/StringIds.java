package unnamed;

/**
 * The static block assigns app_name, so it is not inlined into callers and cannot be a switch
 * label.
 */
public final class StringIds {
  public static final int app_name;

  static {
    app_name = 2131820628;
  }
}

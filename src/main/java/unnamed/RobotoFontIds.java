/*
 * Holds one font resource identifier, assigned in a static block.
 */
package unnamed;

/**
 * Font resource identifiers.
 */
public final class RobotoFontIds {
    public static final int robotomedium;

    static {
        robotomedium = 2131230727;
    }
}

/*
 * Integer constants for CardView style resources: a base style plus dark and light variants.
 */
package unnamed;

public final class StyleIds {
    public static final int Base_CardView = 0x7f120012;
    public static final int CardView = 0x7f120120;
    public static final int CardView_Dark = 0x7f120121;
    public static final int CardView_Light = 0x7f120122;
}

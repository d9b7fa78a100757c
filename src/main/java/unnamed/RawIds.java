/*
 * Holds one resource id constant, ps_click_music.
 */
package unnamed;

public final class RawIds {
    public static final int ps_click_music = 0x7f10000b;
}

/*
 * Turns a number holding red, green, blue and alpha bytes into a platform color int whose alpha
 * comes first, falling back to yellow when parsing fails.
 */
package unnamed;

import android.graphics.Color;

public class ColorConverter {
    public static int toColorInt(int rgba) {
        try {
            String hexString = Integer.toHexString(rgba);
            int length = hexString.length();
            // Left-pads to eight hex digits so the byte split below lines up; for example, 0xFF
            // becomes "000000FF".
            for (int i = 0; i < 8 - length; i++) {
                hexString = "0" + hexString;
            }
            // Moves the last two digits, the alpha byte, to the front for the AARRGGBB form
            // parseColor reads; for example, 0x11223344 gives "#44112233", which is alpha 0x44,
            // red 0x11, green 0x22 and blue 0x33.
            return Color.parseColor("#" + hexString.substring(6) + hexString.substring(0, 6));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure gives yellow instead of an error.
            return Color.YELLOW;
        }
    }

    /**
     * Longs needing more than eight hex digits, including any negative value, give a string
     * parseColor rejects, so the method returns Color.YELLOW.
     */
    public static int toColorLong(long rgba) {
        try {
            String hexString = Long.toHexString(rgba);
            int length = hexString.length();
            for (int i = 0; i < 8 - length; i++) {
                hexString = "0" + hexString;
            }
            // Uses the same padding and byte rotation as toColorInt.
            return Color.parseColor("#" + hexString.substring(6) + hexString.substring(0, 6));
        } catch (Exception e) {
            e.printStackTrace();
            return Color.YELLOW;
        }
    }
}

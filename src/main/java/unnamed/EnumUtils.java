/*
 * Looks up an enum constant by exact name; unknown names throw IllegalArgumentException.
 */
package unnamed;

public class EnumUtils {
    public static Object parseEnum(Class<? extends Enum<?>> fieldType, String val) {
        return Enum.valueOf((Class<? extends Enum>) fieldType, val);
    }
}

/*
 * Two int identifiers assigned in a static initializer, so reads of them are resolved at run time
 * rather than inlined.
 */
package unnamed;

public final class StringIds3 {

    public static final int activity_image_preview;

    public static final int fragment_single_image_preview;

    static {
        activity_image_preview = 2131492901;
        fragment_single_image_preview = 2131493009;
    }
}

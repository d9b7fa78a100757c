/*
 * Holds a single fixed int identifier for a badge content description.
 */
package unnamed;

public final class BadgeStringIds {

    public static final int mtrl_badge_content_description = 2131689472;
}

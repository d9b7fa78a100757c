/*
 * Enum that pairs each constant with a fixed key string returned by getKey.
 */
package unnamed;

/** A kind of favourite a teacher can be marked as; its key is what the teacher's favourite set holds. */
public enum FavoriteCategory {
    ;

    private final String key;

    FavoriteCategory(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

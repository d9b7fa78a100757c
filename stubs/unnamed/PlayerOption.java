// Stand-in for GSYVideoPlayer's VideoOptionModel (not the library), under the name the app uses: one player option
// (category, name, value) handed to the player manager.
package unnamed;

public class PlayerOption {
    public final int category;
    public final String name;
    public final Object value;

    public PlayerOption(int category, String name, int value) { this(category, name, (Object) value); }

    public PlayerOption(int category, String name, String value) { this(category, name, (Object) value); }

    private PlayerOption(int category, String name, Object value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}

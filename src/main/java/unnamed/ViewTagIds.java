/*
 * Holds two distinct int constants and has no behavior.
 */
package unnamed;

public final class ViewTagIds {
    public static final int is_pooling_container_tag = 2131296868;
    public static final int pooling_container_listener_holder_tag = 2131297342;
}

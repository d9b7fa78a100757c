/*
 * Holds five int constants and has no behavior; because they are compile-time constants, their
 * values are copied into any code that refers to them.
 */
package unnamed;

public final class LayoutRes2 {
    public static final int activity_homework_camera = 2131492900;
    public static final int dialog_share = 2131493000;
    public static final int dialog_share_image = 2131493001;
    public static final int metis_webapi_impl_view_venv_item = 2131493233;
    public static final int view_share_channel = 2131493357;
}

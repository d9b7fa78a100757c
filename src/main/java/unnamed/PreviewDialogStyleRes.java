/*
 * Holds one style resource id as a constant assigned in a static initializer.
 */
package unnamed;

public final class PreviewDialogStyleRes {
    public static final int metis_preview_doc_PreViewDialogStyle;  // style

    static {
        metis_preview_doc_PreViewDialogStyle = 2131887268;
    }
}

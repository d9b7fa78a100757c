/*
 * Holds integer constants for two layout resource ids.
 */
package unnamed;

public final class LayoutIds4 {
    public static final int metis_preview_doc_activity_pdf_viewer = 0x7f0c00f2;
    public static final int metis_preview_doc_fragment_preview = 0x7f0c00f3;
}

/*
 * Stand-in for the drag-select library's selection listener (not served), which MultiSelectHelper, a copy of
 * that library's selection processor, implements: only the members it overrides.
 */
package unnamed;

/**
 * Told when a selection gesture starts on an item, when the dragged range changes and when the
 * gesture ends (MultiSelectHelper applies these to its host).
 */
public interface SelectionListener {
    void onSelect(int position);

    void onRangeChanged(int start, int end, boolean newState);

    void onReset(int position);
}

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

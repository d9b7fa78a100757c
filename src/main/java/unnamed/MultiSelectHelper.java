/*
 * Turns selection events into calls on a Host that stores which positions are selected. onSelect
 * takes a snapshot of the host's selected set and flips the touched position. onRangeChanged then
 * compares each position in the range against that snapshot, and onReset drops it. onRangeChanged
 * therefore needs a prior onSelect, or seenSelections is null.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class MultiSelectHelper implements SelectionListener {
    public interface Host {
        Set<Integer> getSelectedSet();

        void setRangeSelected(int start, int end, boolean toggled, boolean requestRepaint);
    }

    public final Host host;
    public HashSet<Integer> seenSelections;

    public MultiSelectHelper(MultiSelectHelper.Host host) {
        this.host = host;
    }

    @Override
    public void onSelect(int i) {
        seenSelections = new HashSet<>();
        Set<Integer> persistedSelections = host.getSelectedSet();
        if (persistedSelections != null) {
            seenSelections.addAll(persistedSelections);
        }
        boolean newState = !seenSelections.contains(i);
        host.setRangeSelected(i, i, newState, true);
    }

    @Override
    public void onRangeChanged(int start, int end, boolean newState) {
        for (int i = start; i <= end; i++) {
            boolean currentState = seenSelections.contains(i);
            // For a position that is in the snapshot, newState true gives false and newState false
            // gives true. Each position goes to the host on its own, without a repaint.
            applyRange(i, i, newState != currentState, false);
        }
    }

    @Override
    public void onReset(int oldMode) {
        seenSelections = null;
    }

    public final void applyRange(int start, int end, boolean toggled, boolean requestRepaint) {
        host.setRangeSelected(start, end, toggled, requestRepaint);
    }
}

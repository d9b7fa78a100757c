/*
 * Immutable section holding three keyed-format lists plus a title and subtitle. It passes its
 * first string and a fixed 0 to the base section.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SectionGroups extends SectionBase {
    public final List<KeyedFormat> primaryItems;
    public final List<KeyedFormat> secondaryItems;
    public final List<KeyedFormat> tertiaryItems;
    public final String title;
    public final String subtitle;

    public SectionGroups(String str, List<KeyedFormat> list, List<KeyedFormat> list2, List<KeyedFormat> list3, String str2, String str3) {
        super(str, 0);
        // Each list is wrapped as a read-only view, so later changes to the caller's lists still
        // show through, and a null list throws.
        this.primaryItems = Collections.unmodifiableList(list);
        this.secondaryItems = Collections.unmodifiableList(list2);
        this.tertiaryItems = Collections.unmodifiableList(list3);
        this.title = str2;
        this.subtitle = str3;
    }
}

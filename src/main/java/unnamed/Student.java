/*
 * A plain mutable holder; id defaults to 0 and name may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

/** The student who enters a room (the logged-in user). */
public class Student {
    public int id;
    @Nullable public String name;
}

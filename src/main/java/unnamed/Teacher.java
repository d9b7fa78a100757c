/*
 * Mutable holder with a public int id and an optional name.
 */
package unnamed;

import androidx.annotation.Nullable;

/** The teacher who enters a room as lecturer (the logged-in user). */
public class Teacher {
    public int id;
    @Nullable public String name;
}

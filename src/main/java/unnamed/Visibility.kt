package unnamed

/**
 * Declaration order gives ordinal values, so reordering changes ordinal-based results.
 */
enum class Visibility {
    /** Visible (accessible) anywhere */
    PUBLIC,

    /** Visible only inside its own class */
    PRIVATE,

    /** Visible in its own class and subclasses */
    PROTECTED,

    /** Visible in its own module */
    INTERNAL,

    /** Visible only inside the scope where it is declared */
    LOCAL,

    /** Visible in its own Java package, but not in Kotlin subclasses */
    JAVA_PACKAGE;
}

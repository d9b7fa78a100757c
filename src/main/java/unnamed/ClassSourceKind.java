/*
 * Enum with two constants, SOURCE and BINARY, and no fields or behavior.
 */
package unnamed;

public enum ClassSourceKind {
    SOURCE,
    BINARY;

    ClassSourceKind() {
    }
}

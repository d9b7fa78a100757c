/*
 * Its single method always fails, since throw null raises NullPointerException.
 */
package unnamed;

public class UnsupportedBase {
    public void unsupported() {
        throw null;
    }
}

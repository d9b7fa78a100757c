/*
 * Abstract base holding a name and size that subclasses set once and never change.
 */
package unnamed;

public abstract class Descriptor {
    public final String name;
    public final int size;

    public Descriptor(String name, int size) {
        this.name = name;
        this.size = size;
    }
}

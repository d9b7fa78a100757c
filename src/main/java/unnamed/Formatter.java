/*
 * Contract for turning a value of type T into text.
 */
package unnamed;

public interface Formatter<T> {
    String format(T date);
}

package unnamed;

/**
 * Measures items.
 *
 * @param <V> The type of the items that are measured.
 */
public interface Sizer<V> {

  /**
   * Return the size of the given item.
   *
   * @param value The item to measure.
   */
  int sizeOf(V value);
}

package unnamed;

/**
 * 自定义类似于 {@link java.util.function.Supplier}
 */
public interface Supplier<T> {

  /**
   * It should provide the element of {@param T} type.
   *
   * @return one element of {@param T} type.
   */
  T get();
}

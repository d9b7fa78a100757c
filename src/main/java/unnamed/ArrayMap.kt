package unnamed

/**
 * [ArrayMapBase] backed by an array that is always sized big enough to fit the biggest
 * index ever put in this map.
 */
internal class ArrayMap<T : Any> : ArrayMapBase<T> {
  private var values: Array<Any?>
  private var count: Int

  private constructor(
    values: Array<Any?>,
    count: Int
  ) {
    this.values = values
    this.count = count
  }

  constructor() {
    // Starts with 20 slots; a null slot means the index has no entry.
    this.values = arrayOfNulls<Any?>(20)
    this.count = 0
  }

  override fun put(
    index: Int,
    value: T
  ) {
    ensureCapacity(index)
    // Only filling an empty slot raises the count, so replacing a value keeps size unchanged.
    if (values[index] == null) {
      // New entry
      count += 1
    }
    values[index] = value
  }

  private fun ensureCapacity(index: Int) {
    if (values.size <= index) {
      // Grows to at least double, or exactly index + 1 if larger, e.g. size 20 and index 50 gives
      // 51.
      values = values.copyOf(maxOf(values.size * 2, index + 1))
    }
  }

  override fun size(): Int = count

  override fun get(index: Int): T? {
    // Indices beyond the array return null instead of throwing.
    return values.getOrNull(index) as T?
  }

  override fun iterator(): Iterator<T> {
    return object : BufferedIterator<T>() {
      private var index = -1
      override fun computeNext() {
        // Skips null slots, so iteration yields entries in ascending index order.
        while (++index < values.size && values[index] == null) {
          // Keep iterating until finding a non null element or reaching the end.
        }
        if (index >= values.size) {
          done()
        } else {
          val next = values[index] as T
          setNext(next)
        }
      }
    }
  }

  companion object
}

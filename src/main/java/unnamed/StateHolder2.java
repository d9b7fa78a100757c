package unnamed;

/**
 * Base type of RecordListener; it declares no members of its own.
 */
public interface StateHolder2 {
}

package unnamed;

/**
 * Base type of ViewCollection; it declares no members of its own.
 */
public interface ViewCollectionBase {
}

package unnamed

/**
 * Supplies a StateViewDelegate each time supply is called.
 */
public interface ValueSupplier {
    public fun supply(): StateViewDelegate
}

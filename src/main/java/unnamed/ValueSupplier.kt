package unnamed

/**
 * Supplies a StateViewFactory2 each time supply is called.
 */
public interface ValueSupplier {
    public fun supply(): StateViewFactory2
}

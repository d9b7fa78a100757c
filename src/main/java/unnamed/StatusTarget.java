package unnamed;

/**
 * What a StatusProvider's status is about (StatusProvider.getTarget); it declares no members of its own.
 */
public interface StatusTarget {
}

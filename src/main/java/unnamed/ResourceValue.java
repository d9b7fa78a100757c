package unnamed;

/**
 * What a ResourceProvider supplies; it declares no members of its own.
 */
public interface ResourceValue {
}

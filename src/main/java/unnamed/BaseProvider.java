package unnamed;

/**
 * Base type of the providers (UriProvider); it declares no members of its own.
 */
public interface BaseProvider {
}

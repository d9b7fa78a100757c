package unnamed;

/**
 * UriProvider exposes the getUri method.
 */
public interface UriProvider extends BaseProvider {

    /**
     * Returns the URI string this provider exposes.
     */
    String getUri();
}

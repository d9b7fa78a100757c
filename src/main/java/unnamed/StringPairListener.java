package unnamed;

/**
 * Receives a pair of strings.
 */
public interface StringPairListener {
    /**
     * @param name name string
     * @param value value string
     */
    void onEntry(String name, String value);
}

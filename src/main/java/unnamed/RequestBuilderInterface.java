/*
 * Chainable builder contract: each call adds a parameter or key and returns a builder.
 */
package unnamed;

public interface RequestBuilderInterface {
    RequestBuilderInterface addParam(String key, Object value);

    RequestBuilderInterface addKey(String key);
}

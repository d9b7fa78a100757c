/*
 * Adds nothing to BaseConfig; it is a final, concrete BaseConfig.
 */
package unnamed;

public final class DefaultConfig extends BaseConfig {
}

/*
 * Declares a single no-argument completion notification that carries no result or error.
 */
package unnamed;

public interface Callback {
    void onComplete();
}

/*
 * Implements Operation.Callback with handlers that ignore errors and completion, never reporting
 * cancellation.
 */
package unnamed;

public class EmptyCallback implements  Operation.Callback {
    @Override
    public void onError(String s) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}

/*
 * Callback interface that hands a WebApp result to its implementer.
 */
package unnamed

public interface ResultListener  {
    public abstract fun onResult(result: WebApp)
}

package unnamed

import android.content.Context
import android.content.Intent

/**
 * A contract specifying that an activity can be called with an input of type [I] and it will return
 * an output with type [O].
 **/
abstract class ResultContract<I, O> {

    /**
     * Create an [Intent] to start an Activity mapped to this contract. The intent should include
     * [I] in one of its many extra values that the called Activity can look up.
     *
     * @return the intent to start the Activity that this [ResultContract] is associated with
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Return a synchronous result, preventing the caller from launching
     * the underlying Activity.
     *
     * @param context passed into the contract
     * @param input the value passed by the caller when invoking
     *
     * @return a synchronous result or null otherwise (the default).
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Null means no shortcut: the caller launches the Activity and waits for parseResult.
        return null
    }

    /**
     * Convert the result obtain from [android.app.Activity.onActivityResult]
     * into an output value of type [O].
     *
     * This method must gracefully handle any input intent, ensuring that it always returns a
     * valid result object, even if the incoming [Intent] is null or the
     * [Activity][android.app.Activity] did not return [android.app.Activity.RESULT_OK].
     *
     * @param resultCode the result code from `onActivityResult`
     * @param intent the optional intent from [android.app.Activity.onActivityResult]
     *
     * @return the output corresponding to the given intent and result code
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * The internal constructor keeps creation of synchronous results inside this module, while any
     * caller can read the value.
     */
    class SynchronousResult<T>internal constructor(val value: T)
}

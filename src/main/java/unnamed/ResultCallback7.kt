/*
 * A callback that receives a single ActionResult through onResult.
 */
package unnamed

interface EditTextImeAction {
    fun onResult(result: ActionResult)
}

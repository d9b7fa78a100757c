/*
 * Callback interface that receives a single enabled or disabled flag through onToggle.
 */
package unnamed

interface BooleanCallback {
    fun onToggle(enabled: Boolean)
}

/*
 * Callback pair with one method for a show event and one for a hide event, neither taking
 * arguments.
 */
package unnamed

interface ShowHideListener {
    fun onShow()

    fun onHide()

}

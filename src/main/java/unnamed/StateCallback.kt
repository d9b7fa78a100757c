/*
 * Two-method callback interface for show and hide notifications.
 */
package unnamed

interface StateCallback {

  fun onShow()
  fun onHide()
}

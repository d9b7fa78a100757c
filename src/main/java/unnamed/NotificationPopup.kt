/*
 * A single-method contract: any popup the manager holds must be dismissable.
 */
package unnamed

/**
 * The notification popup NotificationPopupManager keeps while one is shown; the manager only
 * dismisses it.
 */
interface NotificationPopup {
    fun dismiss()
}

package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

/**
 * Forwards only WidgetEvent user data whose widget key is not filtered; all other data is ignored
 * here.
 */
class WidgetEventFilter : UserEventCallback {

    override fun onStateChanged(sender: UserDataSender) {
        // Nothing to do
    }

    override fun onUserUpdated(userData: IUserData, sender: UserDataSender) {
        if (userData !is WidgetEvent) {
            return
        }

        // Check if widget key should be filtered - if filtered, don't send
        if (isWidgetKeyFiltered(userData)) {
            return
        }

        // Sending is deferred rather than immediate.
        sender.sendUserDataLater(userData)
    }

    override fun onReset() {
        // No state to reset
    }

    /**
     * Returns true if the widget key should be filtered (not sent)
     */
    private fun isWidgetKeyFiltered(widgetEvent: WidgetEvent): Boolean {
        return WidgetKeyChecker.isFiltered(widgetEvent.widgetKey)
    }
}

/*
 * Records recordable widget states and events in arrival order, and on a state change resends the
 * newest two to the sender. A page state or a reset clears the list. Each replay removes what it
 * sends, so a later state change with no new data sends older entries or nothing.
 */
package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import java.util.LinkedList

class UserDataHistory : UserEventCallback {
    /**
     * Entries leave only through replay, PageState or reset.
     */
    val history = LinkedList<IUserData>()
    /**
     * 当收到StateChange的事件的时候，取出最近保存的两条用户数据，按原来的顺序重新发送
     */
    override fun onStateChanged(sender: UserDataSender) {
        if (history.isNotEmpty()) {
            // Example: history [A,B,C] sends B then C and leaves [A]; a single entry is sent
            // alone.
            val last = history.removeLast()
            if (history.isNotEmpty()) {
                val prev = history.removeLast()
                sender.sendUserData(prev)
            }
            sender.sendUserData(last)
        }
    }

    /**
     * 收到PageState的时候清空已保存的用户数据；
     * 当收到的用户数据是符合条件的WidgetState/WidgetEvent的时候，
     * 那么就要进行保存用户数据。
     */
    override fun onUserUpdated(userData: IUserData, sender: UserDataSender) {
        if (userData is PageState) {
            history.clear()
        }
        if (userData is WidgetState) {
            if (WidgetKeyChecker.isRecordable(userData.widgetKey)) {
                history.addLast(userData)
            }
        }
        if (userData is WidgetEvent) {
            if (WidgetKeyChecker.isRecordable(userData.widgetKey)) {
                history.addLast(userData)
            }
        }
    }

    override fun onReset() {
        history.clear()
    }
}

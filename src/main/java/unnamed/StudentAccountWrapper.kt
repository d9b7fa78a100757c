package unnamed

import com.bramenia.android.metis.login.api.StudentAccountOptionVO
import org.greenrobot.eventbus.EventBus

/**
 * One student row of the child list: the account, the bus its "more" click is posted to, and
 * whether the row shows as selected.
 */
class StudentAccountWrapper(
    val data: StudentAccountOptionVO,
    val eventBus: EventBus,
    var isSelected: Boolean = false,
) : CheckableItem()

package unnamed

import android.view.Gravity
import java.io.Serializable

/**
 * Description: 单选多选选项
 */
class OptionItem(
        var id: String,
        var name: CharSequence,
        var color: Int? = null,
        var selected: Boolean = false,
        var gravity: Int = Gravity.CENTER
): Serializable{
}

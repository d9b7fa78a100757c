/*
 * Declares two ways to show a one-button dialog on a FragmentActivity with a title and a message.
 * Both the positive and the negative callbacks are optional and default to null.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlin.Unit

interface DialogLauncher {
    fun showDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        buttonText: String,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null
    )

    fun showAlertDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        buttonText: String,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null
    )
}

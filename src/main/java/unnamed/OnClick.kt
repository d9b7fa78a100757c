package unnamed

import android.view.View

/** Click listener through the app's click guard (one click per tap, see ClickListenerWrapper). */
fun View.onClick(block: (View) -> kotlin.Unit) = ViewClickGuard.setSafeClickListener(this) { block(it) }

package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

/** The activity as the LifecycleOwner it is (every AndroidX ComponentActivity is one). */
fun Activity.asLifecycleOwner(): LifecycleOwner = this as LifecycleOwner

/*
 * Exposes the lifecycle's coroutineScope, whose coroutines are cancelled when the lifecycle is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = this.lifecycle.coroutineScope

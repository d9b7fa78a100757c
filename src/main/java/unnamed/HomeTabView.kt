/*
 * Builds one home tab view from an inflated binding, with a static default icon, an animated icon
 * driven by Fresco, a name label and a badge dot. Checking the tab hides the static icon and plays
 * the animation, and unchecking stops the animation and restores the static image. Visibility
 * changes of the animated drawable go into a state flow. That flow and the badge count flow are
 * collected in the view tree's lifecycle scope once the root view is attached to a window.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.VisibilityCallback
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RootDrawable
import com.bramenia.android.metis.ca.databinding.ViewHomeTabBinding
import com.bramenia.android.metis.ca.home.HomeTabType
import kotlin.Unit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeTabView(
    context: Context,
    private val homeTabType: HomeTabType,
    @DrawableRes private val iconResDefault: Int,
    @DrawableRes private val iconAnimRes: Int,
    name: String,
    private val onCheckedChangedListener: ((Boolean) -> Unit)? = null,
    private val onTabVisibilityChange: ((Boolean) -> Unit)? = null,
) : TabSpec {
    override val type: HomeTabType get() = homeTabType
    override val view: View get() = binding.root
    private val binding = ViewHomeTabBinding.inflate(LayoutInflater.from(context))
    private val controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res:///$iconAnimRes"))
        .setAutoPlayAnimations(true)
        .build()

    /**
     * Starts as null so no visibility callback fires before the drawable reports a change; as a
     * StateFlow it also drops repeats of the same value.
     */
    private val visibilityFlow = MutableStateFlow<Boolean?>(null)

    init {
        binding.tabIcon.hierarchy = GenericDraweeHierarchyBuilder(context.resources)
            .setPlaceholderImage(iconResDefault)
            .setFadeDuration(0)
            .build()
        // Must follow the hierarchy assignment above, since the hook reads that hierarchy's
        // top-level drawable.
        this.hookVisibilityCallback()

        binding.tabIcon.controller = controller
        binding.tabIconDefault.setImageResource(iconResDefault)
        binding.tabName.text = name
        binding.root.contentDescription = name

        // The collectors need the view tree's lifecycle owner. If the root is already attached
        // they start now, otherwise on its first attach. With no owner found, nothing is
        // collected.
        if (ViewCompat.isAttachedToWindow(binding.root)) {
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                visibilityFlow.collect { state ->
                    state?.let {
                        onTabVisibilityChange?.invoke(it)
                    }
                }
            }
            TabBadgeManager.getBadgeState(type)
                ?.onEach {
                    if (!binding.root.isAttachedToWindow) {
                        return@onEach
                    }
                    // Counts above zero show the dot, and zero or less hides it. The text caps at
                    // 99, so 7 shows "7" and 150 shows "99+".
                    this.binding.tabRedDot.visibility = if (it > 0) View.VISIBLE else View.GONE
                    binding.tabRedDot.text = if (it > 99) "99+" else "$it"
                }
                ?.let { flow ->
                    binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope -> flow.launchIn(scope) }
                }
        } else {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so the collectors are launched once even
                    // if the view is attached again later.
                    binding.root.removeOnAttachStateChangeListener(this)
                    binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        visibilityFlow.collect { state ->
                            state?.let {
                                onTabVisibilityChange?.invoke(it)
                            }
                        }
                    }
                    // If no lifecycle scope is found, the return leaves this callback and the
                    // badge flow is never collected.
                    TabBadgeManager.getBadgeState(type)
                        ?.onEach {
                            if (!binding.root.isAttachedToWindow) {
                                return@onEach
                            }
                            this@HomeTabView.binding.tabRedDot.visibility = if (it > 0) View.VISIBLE else View.GONE
                            binding.tabRedDot.text = if (it > 99) "99+" else "$it"
                        }
                        ?.launchIn(binding.root.findViewTreeLifecycleOwner()?.lifecycleScope ?: return)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    override fun setChecked(checked: Boolean) {
        SwitchableLog.i("HomeTabViewWithAnim", "$type checkOrNot isChecked=$checked")
        // Returns early when the label already holds the requested state, so the listener and the
        // animation react only to real changes.
        if (binding.tabName.isChecked == checked) {
            return
        }
        this.onCheckedChangedListener?.invoke(checked)
        binding.tabIconDefault.isInvisible = checked
        // With a null animatable the start and stop calls are skipped, and only the static icon
        // and the label change.
        val animatable = binding.tabIcon.controller?.animatable
        if (checked) {
            animatable?.takeIf { !it.isRunning }?.start()
        } else {
            animatable?.stop()
            binding.tabIconDefault.setImageResource(iconResDefault)
        }
        binding.tabName.isChecked = checked
    }

    // Wraps the root drawable's visibility callback: publishes visibility changes,
    // while the original callback is always told the drawable is visible.
    fun hookVisibilityCallback() {
        val hierarchy = binding.tabIcon.hierarchy
        val topLevelDrawable = hierarchy.topLevelDrawable
        if (topLevelDrawable is RootDrawable) {
            // runCatching swallows any failure to read or cast the field, which leaves the
            // drawable's own callback in place.
            runCatching {
                val originCallback =
                    MethodInvoker.getField(topLevelDrawable, "mVisibilityCallback") as VisibilityCallback
                topLevelDrawable.setVisibilityCallback(object : VisibilityCallback {
                    override fun onVisibilityChange(isVisible: Boolean) {
                        visibilityFlow.value = isVisible
                        originCallback.onVisibilityChange(true)
                    }

                    override fun onDraw() {
                        originCallback.onDraw()
                    }

                })
            }
        }
    }

}

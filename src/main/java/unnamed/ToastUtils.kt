/*
 * Every entry point ends in showToast(context, text, icon). It drops blank text, switches to the
 * application context and re-posts itself to the main looper when called from another thread. It
 * then shows a plain toast, or a custom centred view when there is an icon. The top-level
 * functions below are aliases for Kotlin and Java callers.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Short toasts, text only or with an icon above the text; callable from any thread, blank text shows nothing. */
object ToastUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, text: CharSequence?, @DrawableRes iconRes: Int? = null) =
        showToast(context, text, iconRes?.takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) })

    @JvmStatic
    fun showText(context: Context, text: CharSequence?) = showToast(context, text)

    @JvmStatic
    fun showRes(context: Context, @StringRes resId: Int) = showToast(context, context.getString(resId))

    @JvmStatic
    fun showToastRes(context: Context, @StringRes resId: Int) = showRes(context, resId)

    @JvmStatic
    fun showToast(text: CharSequence?) = showToast(AppContextHolder.getApplication(), text)

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, text: CharSequence?, icon: Drawable? = null) {
        if (text.isNullOrBlank()) return
        // Falls back to the given context when that context has no application context.
        val app = context.applicationContext ?: context
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The repost runs this same function on the main thread, where the check passes.
            mainHandler.post { showToast(app, text, icon) }
            return
        }
        if (icon == null) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
            return
        }
        val density = app.resources.displayMetrics.density
        val view = TextView(app).apply {
            this.text = text
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            // The icon is a 36 dp square above the text, with an 8 dp gap and 16 dp padding on a
            // rounded dark background.
            val size = (36 * density).toInt()
            icon.setBounds(0, 0, size, size)
            setCompoundDrawables(null, icon, null, null)
            compoundDrawablePadding = (8 * density).toInt()
            val pad = (16 * density).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply { setColor(0xCC000000.toInt()); cornerRadius = 10 * density }
        }
        @Suppress("DEPRECATION")
        Toast(app).apply { this.view = view; duration = Toast.LENGTH_SHORT; setGravity(Gravity.CENTER, 0, 0) }.show()
    }
}

fun Context.showToast(text: CharSequence?) = ToastUtils.showToast(this, text)

fun Context.showToast(@StringRes resId: Int) = ToastUtils.showRes(this, resId)

/**
 * Without a distinct JVM name this would clash with Context.showToast(CharSequence?), because an
 * extension also compiles to a static method that takes the Context first.
 */
@JvmName("showToastIn")
fun showToast(context: Context, text: CharSequence?) = ToastUtils.showToast(context, text)

@JvmName("showToastIn")
fun showToast(context: Context, @StringRes resId: Int) = ToastUtils.showRes(context, resId)

fun Context.toast(text: CharSequence?) = ToastUtils.showToast(this, text)

fun Context.toast(@StringRes resId: Int) = ToastUtils.showRes(this, resId)

/**
 * Named for the same reason; otherwise these would clash with the Context.toast extensions.
 */
@JvmName("toastIn")
fun toast(context: Context, text: CharSequence?) = ToastUtils.showToast(context, text)

@JvmName("toastIn")
fun toast(context: Context, @StringRes resId: Int) = ToastUtils.showRes(context, resId)

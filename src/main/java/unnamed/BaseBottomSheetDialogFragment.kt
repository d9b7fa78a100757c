/*
 * Builds a bottom sheet dialog whose content and sizing come from subclasses, and reports
 * cancellation to an optional typed callback. onCreateDialog gets the view from createContentView,
 * sets it as content, sizes the sheet container to getContentHeight, makes its background
 * transparent, keeps its BottomSheetBehavior with getPeekHeight applied, and only then calls init
 * with the view. An instance restored from saved state dismisses itself at once in onCreate.
 * setCallback returns the fragment so it can be chained.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T> : BottomSheetDialogFragment() {
    private var callback: SheetResultCallback<T>? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.dismissWithAnimation = true
        val view = this.createContentView(dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(view)
        // The double-bang throws if the dialog has no design bottom sheet container, so the theme
        // must keep that standard layout.
        val bottomSheet = dialog.findViewById<View>(ResourceIds.design_bottom_sheet)!!
        bottomSheet.layoutParams?.apply {
            height = this@BaseBottomSheetDialogFragment.getContentHeight()
        }
        // An ARGB value of 0 is fully transparent.
        bottomSheet.setBackgroundColor(0)
        this.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // The default of -1 equals BottomSheetBehavior.PEEK_HEIGHT_AUTO, which lets the behavior
        // choose the peek height.
        this.bottomSheetBehavior?.setPeekHeight(this.getPeekHeight())
        this.init(view)
        return dialog
    }

    override fun onAttach(context: Context) {
        context.applyConfigOverride()
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.callback?.onResult(FeedbackResult(PermissionResult.Cancel, null))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The callback lives only in memory, so a restored instance would have none; it is closed
        // instead of shown without one.
        if (bundle != null) {
            this.dismissAllowingStateLoss()
        }
    }

    @StyleRes
    override fun getTheme(): Int {
        return R.style.metis_dialog_BottomSheetDialogTheme
    }

    abstract fun init(view: View)

    abstract fun createContentView(dialog: BottomSheetDialog): View

    open fun getContentHeight(): Int {
        // Half the display height, for example 1920 gives 960.
        return 1 * this.requireActivity().windowManager.defaultDisplay.height / 2
    }

    open fun getPeekHeight(): Int {
        return -1
    }

    fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        return this.bottomSheetBehavior
    }

    fun getCallback(): SheetResultCallback<T>? {
        return this.callback
    }

    fun setCallback(callback: SheetResultCallback<T>?): BaseBottomSheetDialogFragment<T> {
        this.callback = callback
        return this
    }
}

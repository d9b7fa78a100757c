/*
 * Collects dialog settings in a fluent builder and copies them into a new AlertDialogFragment in
 * build(), which show() then hands to ActivityDialogHelper. The fragment exposes its title, top
 * image, close icon and buttons through overrides of BaseAlertDialog. It builds its body from
 * ViewFactory items in createContentView and forwards its lifecycle hooks to an optional
 * DialogListener. Dialog creation and dismissal are delegated to AlertDialogHelper, while the
 * companion's static methods give outside code a way to run the base-class versions of those
 * hooks.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlin.Unit

/**
 * 基础alert对话框
 *
 */
class AlertDialogFragment : BaseAlertDialog(), Describable {
    /**
     * Copied from the builder in build(); null when no title was set or setTitleWithGravity
     * received null.
     */
    private var title: TitleItem? = null

    @DrawableRes
    private var topImageRes: Int = 0
    private var closeBtnVisible: Boolean = false

    /**
     * Default close icon resource, kept when setCloseButton is called without a resource.
     */
    private var closeBtnRes: Int = DrawableIds.metis_dialog_icon_close
    private var closeBtnIcon: FontEntry? = null
    /**
     * Must be assigned before getButtonsProvider runs; build() always assigns it, either with the
     * builder's ButtonLists or with one made from the added buttons.
     */
    private lateinit var buttonListData: ButtonLists
    /**
     * Holds the text items from addTextItem first, followed by the builder's contentItemList.
     */
    private var contentItemList: List<ViewFactory>? = null
    private var dialogListener: DialogListener? = null
    private var dialogTag: String? = null

    /**
     * Mutable settings holder whose setters each return the builder for chaining; every build()
     * call creates a new fragment from the current values.
     */
    class AlertDialogFragmentBuilder {
        internal var title: TitleItem? = null

        @DrawableRes
        internal var topImageRes: Int = 0
        internal var closeBtnVisible: Boolean = false

        internal var closeBtnRes: Int = DrawableIds.metis_dialog_icon_close
        internal var closeBtnIcon: FontEntry? = null
        internal var isCancelable: Boolean = true
        internal var buttonLists: ButtonLists? = null
        /**
         * Passed as the second ButtonLists argument in build(), and only when no ButtonLists was
         * set.
         */
        internal var contentButtons: List<DialogButtonModel>? = null
        internal var tag: String? = null
        internal var contentItemList: List<ViewFactory>? = null
        /**
         * Ordered left to right: prependButton inserts at index 0 and addButton appends, so
         * addButton(A) followed by prependButton(B) yields [B, A].
         */
        private val buttons: MutableList<DialogButtonModel> = mutableListOf()
        internal var dialogListener: DialogListener? = null
        /**
         * Kept apart from contentItemList, so setContentItems or setContentItemList never drop
         * text added by addTextItem.
         */
        private var contentItems: MutableList<ViewFactory> = mutableListOf()

        /**
         * 直接设置单个文字内容
         */
        fun addTextItem(
            desc: CharSequence,
            gravity: Int? = Gravity.START
        ): AlertDialogFragmentBuilder {

            // Only one text block is kept, so a second addTextItem call replaces the first.
            contentItems.removeAll { it is TextBlockItem }
            contentItems.add(
                TextBlockItem(
                    description = desc,
                    gravity = gravity
                )
            )

            return this
        }

        /**
         * title 实际可以支持 span text
         */
        @JvmOverloads
        fun setTitleWithGravity(
            title: CharSequence?,
            gravity: Int? = Gravity.CENTER_HORIZONTAL
        ): AlertDialogFragmentBuilder {
            // A null title clears any earlier title rather than keeping it.
            this.title = title?.run {
                TitleItem(this, gravity)
            }

            return this
        }

        fun setTopImageRes(@DrawableRes topImage: Int): AlertDialogFragmentBuilder {
            this.topImageRes = topImage
            return this
        }

        fun setCloseButton(
            closeBtnVisible: Boolean,
            @DrawableRes closeBtnRes: Int? = null,
            closeBtnIcon:  FontEntry? = null
        ): AlertDialogFragmentBuilder {
            this.closeBtnVisible = closeBtnVisible
            // A null resource keeps the current one, while closeBtnIcon is always overwritten,
            // even with null.
            if (closeBtnRes != null) {
                this.closeBtnRes = closeBtnRes
            }
            this.closeBtnIcon = closeBtnIcon
            return this
        }

        fun setCancelable(cancelable: Boolean): AlertDialogFragmentBuilder {
            this.isCancelable = cancelable
            return this
        }

        fun setButtonListData(buttonListData: ButtonLists): AlertDialogFragmentBuilder {
            this.buttonLists = buttonListData
            return this
        }

        fun setContentItems(vararg contentItemArrays: ViewFactory): AlertDialogFragmentBuilder {
            // Replaces, rather than extends, any list given to setContentItemList; whichever of
            // the two is called last wins.
            this.contentItemList = contentItemArrays.asList()
            return this
        }

        fun setContentItemList(contentItemList: List<ViewFactory>?): AlertDialogFragmentBuilder {
            this.contentItemList = contentItemList
            return this
        }

        fun setDialogListener(dialogListener: DialogListener): AlertDialogFragmentBuilder {
            this.dialogListener = dialogListener
            return this
        }

        fun setDialogTag(dialogTag: String): AlertDialogFragmentBuilder {
            this.tag = dialogTag
            return this
        }

        /**
         * 向左插入!
         *
         */
        fun prependButton(
            text: String = "取消",
            buttonType: ButtonType = ButtonType.SecondaryStroke,
            onClick: (() -> Unit)? = null,
        ): AlertDialogFragmentBuilder {
            buttons.add(0, DialogButtonModel(text, buttonType, onClick))
            return this
        }

        fun addButton(
            text: CharSequence = "确定",
            buttonType: ButtonType = ButtonType.Primary,
            onClick: (() -> Unit)? = null,
        ): AlertDialogFragmentBuilder {
            buttons.add(DialogButtonModel(text, buttonType, onClick))
            return this
        }

        fun show(activity: FragmentActivity) {
            // Each call builds a fresh fragment, so repeated calls hand over separate instances.
            ActivityDialogHelper.show(this.build(), activity)
        }

        fun build(): AlertDialogFragment {
            return AlertDialogFragment().also {
                it.title = title
                it.topImageRes = topImageRes
                it.closeBtnVisible = closeBtnVisible
                it.closeBtnRes = closeBtnRes
                it.closeBtnIcon = closeBtnIcon
                // An explicit ButtonLists wins, and buttons added through addButton or
                // prependButton are then ignored.
                it.buttonListData =
                    buttonLists ?: ButtonLists(buttons, contentButtons)
                // Text items come first: addTextItem(t) together with setContentItems(a, b) gives
                // [t, a, b].
                it.contentItemList = contentItems + (contentItemList ?: emptyList())
                it.dialogListener = dialogListener
                it.isCancelable = isCancelable
                it.dialogTag = tag
            }
        }
    }

    /**
     * Every callback has an empty default, so implementers override only the events they need.
     */
    interface DialogListener {
        /**
         * dialog是被dismiss调用的
         */
        fun onDismiss() {}
        fun onCancel() {}
        fun onConfirm() {}
        fun onClose() {}
        fun onViewInitialized() {}


    }

    /**
     * Notifies the listener only after the base class has set up the view.
     */
    override fun initView(view: View) {
        super.initView(view)
        dialogListener?.onViewInitialized()
    }

    /**
     * This hook and the two below it run the base behaviour before notifying the listener.
     */
    override fun onBeforeClose() {
        super.onBeforeClose()
        dialogListener?.onClose()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogListener?.onCancel()
    }

    override fun onAfterDismiss() {
        super.onAfterDismiss()
        dialogListener?.onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Creation is delegated to AlertDialogHelper; the default dialog stays reachable from
        // outside through callSuperOnCreateDialog, because super cannot be called there.
        return AlertDialogHelper.createDialog(this, savedInstanceState)
    }

    fun superOnCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base onDismiss runs only if AlertDialogHelper calls back through superOnDismiss or
        // callSuperOnDismiss.
        AlertDialogHelper.dismiss(this, dialog)
    }

    fun superOnDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Falls back to the class name when no tag was set.
     */
    override fun getLabel(): String = dialogTag ?: this.javaClass.name

    override fun getCloseIcon(): FontEntry? {
        return closeBtnIcon
    }

    override fun getCloseIconRes(): Int {
        return closeBtnRes
    }

    override fun shouldShowCloseIcon(): Boolean {
        return closeBtnVisible
    }

    override fun getButtonsProvider(): ButtonLists {
        return buttonListData
    }

    override fun getTitleData(): TitleItem? {
        return title
    }

    override fun getTopImageRes(): Int {
        return topImageRes
    }

    override fun createContentView(parent: ViewGroup): View? {
        // Returns null, so no scroll view is created, when the item list is null or empty.
        return contentItemList?.takeIf { it.isNotEmpty() }?.let { configs ->
            // 如果有内容item才创建ScrollView
            val childLayout = LinearLayout(context).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                it.orientation = LinearLayout.VERTICAL
                // Applies 24dp of horizontal padding and no vertical padding.
                it.setPadding(
                    24.dpToPx(it.context),
                    0,
                    24.dpToPx(it.context),
                    0
                )
            }


            // Factories that return null are dropped before indexing, so the first view actually
            // created gets no top margin: for [null, b, c], b gets 0 and c gets 12dp.
            configs.asSequence().mapNotNull { it.createView(childLayout) }
                .forEachIndexed { index, view ->
                    val layoutParam =
                        view.layoutParams ?: LinearLayout.LayoutParams(-1, -2)
                    // A view that already carries layout params must use MarginLayoutParams,
                    // otherwise this cast throws ClassCastException.
                    val marginParam = (layoutParam as ViewGroup.MarginLayoutParams)

                    // 第一个无需设置边距
                    marginParam.topMargin = if (index == 0) 0 else 12.dpToPx(
                        childLayout.context
                    )

                    childLayout.addView(view, layoutParam)
                }

            (LayoutInflater.from(context)
                .inflate(
                    LayoutIds2.metis_dialog_alert_nestscrollview,
                    parent,
                    false
                ) as NestedScrollView).apply {
                    // NestedScrollView takes a single direct child, so every item sits inside this
                    // one vertical LinearLayout.
                    addView(childLayout)
                }


        }
    }

    /**
     * Static bridges that let code outside the class run the base-class onDismiss and
     * onCreateDialog on a given fragment.
     */
    companion object {
        // call the superclass implementations of the dialog hooks
        @JvmStatic
        fun callSuperOnDismiss(fragment: AlertDialogFragment, dialog: DialogInterface) {
            fragment.superOnDismiss(dialog)
        }

        @JvmStatic
        fun callSuperOnCreateDialog(fragment: AlertDialogFragment, savedInstanceState: Bundle?): Dialog {
            return fragment.superOnCreateDialog(savedInstanceState)
        }
    }

}

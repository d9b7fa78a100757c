/*
 * Hosts a role-selection flow as a full-window dialog. Its pages are ModelProvider entries held in
 * roleItems and shown in a ViewPager that the user cannot swipe. createDialog builds a
 * RoleSelectDialog, then initView wires the pager adapter, the listeners and the roleItems
 * observer before selectDefaultItem picks the first page from roleItemSource. Pages move only in
 * code: showNextRoles jumps forward, and back presses step back through tryGoToPreviousPage unless
 * loading is set. setPrimaryItem restyles the title, title bar and background when the page
 * switches into or out of a full-screen variant, restoring values captured from the inflated
 * layout. Results leave through the nullable callback properties, which are skipped once
 * AccountManager reports a login.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bramenia.android.metis.login.api.LoginUserRole
import com.bramenia.android.metis.login.databinding.DialogLoginRoleSelectBinding
import com.bramenia.android.metis.login.security.SafeClickProxyB
import kotlin.Result
import kotlin.Unit

/**
 * 用户角色选择弹窗 Dialog Fragment
 */
class RoleSelectDialogFragment : DialogFragment(), RoleSelectView {

    /**
     * Assigned only in createDialog after the login check, so members that read it must run after
     * that assignment or lateinit access throws.
     */
    private lateinit var rootViewBinding: DialogLoginRoleSelectBinding

    /**
     * While true, back presses are swallowed without changing page and the title bar's back view
     * is disabled; changed through setLoading.
     */
    private var loading = false

    /**
     * 角色选择完成后的回调
     */
    var roleSelectedCallback: ((RoleSelectItem) -> Unit)? = null

    /**
     * 绑定结果的回调
     */
    var bindCallback: ((bindResultVO: BindResult, name: String) -> Unit)? = null


    /**
     * 角色选择取消后的回调
     */
    var cancelCallback: (() -> Unit)? = null


    /**
     * Invoked by RoleSelectDialog after the default back handling, and only when there was no
     * earlier page to return to.
     */
    var backPressedCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(savedInstanceState)
    }

    override fun onDismiss(di: DialogInterface){
        callDefaultOnDismiss(di)
    }

    /**
     * 调用父类的 onDismiss
     */
    fun callDefaultOnDismiss(di: DialogInterface) {
        // Here super is DialogFragment, so this public method gives callers the base dismiss
        // handling that onDismiss also uses.
        super.onDismiss(di)
    }


    fun createDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // When already logged in, the fragment dismisses itself and returns a plain Dialog so that
        // onCreateDialog still has a value; nothing is inflated on this path.
        if(AccountManager.isLoggedIn()){
            dismiss()
            return Dialog(requireActivity())
        }
        rootViewBinding = DialogLoginRoleSelectBinding.inflate(LayoutInflater.from(activity))
        val dialog = RoleSelectDialog(
            this,
            requireActivity(),
            R.style.RoleSelectDialogTheme
        ).apply {
            // On a Dialog, the title feature has to be requested before setContentView, otherwise
            // Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootViewBinding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // initView must run before the check below, because that check reads the pager's
        // currentItem and the page list set up there.
        initView()
        WindowHelper.setupWindow(dialog.window)
        WindowHelper.fitStatusBar(rootViewBinding.root)
        if(LoginConfig.isFullScreenPageEnabled()) {
            // getOrNull yields null for a missing position, so an empty or shorter list simply
            // skips the extra window setup.
            val item = roleItems.value?.getOrNull(rootViewBinding.viewPager.currentItem)
            if (item == CompleteStudentInfoPage) {
                WindowHelper.setupWindow(dialog.window)
            }
        }

        LoggerHolder.createLogger()
            .log("/FullScreenRoleSelectDialog/show")

        return dialog
    }

    fun initView() {
        val root = rootViewBinding.root
        // Tapping anywhere on the background hides the soft keyboard.
        SafeClickProxyB.safeSetOnClickListener(root) { KeyboardUtils.hideKeyboard(it.context, it) }
        // The title bar's back view goes through dialog.onBackPressed, so it follows the same
        // page-back rules as the hardware back key.
        SafeClickProxyB.safeSetOnClickListener(rootViewBinding.titleBar.leftView) {
            onBackClicked(it)
        }
        rootViewBinding.viewPager.apply {
            // Swiping is off; pages change only through currentItem assignments in this class.
            setPagingEnabled(false)
            // Keeps every page alive offscreen so entered input survives page moves; ViewPager
            // raises values below 1 to 1.
            offscreenPageLimit = roleItems.value!!.size
            adapter = object : PagerAdapter() {

                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                    // Objects handed to the pager are the CardItem models returned from
                    // instantiateItem, so the cast holds for pages created here.
                    val cardItem = obj as CardItem
                    container.removeView(cardItem.getView())
                }

                override fun getCount(): Int {
                    return roleItems.value!!.size
                }

                override fun instantiateItem(
                    container: ViewGroup,
                    position: Int
                ): Any {
                    // Each page object is the provider's CardItem, bound with the pager's context
                    // and this fragment before its view is attached.
                    val cardItem = roleItems.value!![position].getModel()
                    cardItem.bindTo(context, this@RoleSelectDialogFragment)
                    SafeClickProxyB.safeSetOnClickListener(cardItem.getView()) { hideKeyboardOnItemClick(it) }
                    container.addView(cardItem.getView())
                    return cardItem
                }

                override fun isViewFromObject(
                    view: View,
                    obj: Any
                ): Boolean {
                    // A page is matched by the CardItem's own view, the same view that
                    // instantiateItem added to the container.
                    return view == (obj as CardItem).getView()
                }

                // Remembers the page last made primary so it can be told to hide when another page
                // takes over.
                private var currentItem: CardItem? = null

                override fun setPrimaryItem(
                    container: ViewGroup,
                    position: Int,
                    obj: Any
                ) {
                    // setPrimaryItem is called repeatedly for the same page, so the identity check
                    // makes hide run only on a real change.
                    if (currentItem !== obj) {
                        currentItem?.hide()
                        currentItem = obj as CardItem
                    }
                    super.setPrimaryItem(container, position, obj)
                    val cardItem = obj as CardItem
                    rootViewBinding.tvTitle.text = cardItem.getTitle()
                    rootViewBinding.titleBar.titleView.text = cardItem.getSubtitle()
                    // A blank title hides the row, so pages without a title collapse that space.
                    rootViewBinding.tvTitle.visibility =
                        if (rootViewBinding.tvTitle.text.isNullOrBlank()) View.GONE else View.VISIBLE
                    val isBindChildPage =
                        LoginConfig.isFullScreenPageEnabled() && obj is BindChildInfoPage
                    val isCompletePage =
                        LoginConfig.isFullScreenPageEnabled() && obj is CompleteStudentInfoPage
                    val isFullScreen = isBindChildPage || isCompletePage
                    // Restyling runs only when the page type flips relative to the flags stored on
                    // the previous call. For example, moving from the role list to
                    // CompleteStudentInfoPage turns isCompletePage from false to true, so the
                    // block runs once, and later calls for that page skip it.
                    if(isBindChildPage != wasBindChildPage || isCompletePage != wasCompletePage) {
                        if (isFullScreen) {
                            WindowHelper.setupWindow(dialog?.window)
                        } else {
                            WindowHelper.fitStatusBar(rootViewBinding.root)
                        }
                        rootViewBinding.titleBar.setLeftDrawable(
                            if (isFullScreen) LoginRes.metis_login_icon_login_back
                            else BarRes.selector_bar_back
                        )

                        rootViewBinding.root.setBackgroundResource(
                            if (isFullScreen) LoginRes.metis_login_binding_background
                            else LoginRes.bg_login
                        )
                        rootViewBinding.tvTitle.let {
                            // Starting from the layout params captured at construction means a
                            // return to a normal page restores the original margins instead of
                            // keeping full-screen values.
                            val lp = LinearLayout.LayoutParams(titleParams)
                            if (isBindChildPage) {
                                lp.topMargin = DimenUtils.toPx(32, context = it.context)
                                lp.bottomMargin = DimenUtils.toPx(12, context = it.context)
                                lp.height = DimenUtils.toPx(24, context = it.context)
                            } else if (isCompletePage) {
                                lp.topMargin = DimenUtils.toPx(18, context = it.context)
                                lp.bottomMargin = DimenUtils.toPx(24, context = it.context)
                                lp.height = DimenUtils.toPx(24, context = it.context)
                            }
                            it.layoutParams = lp
                            // The size is given in pixels: 22 converted through DimenUtils on the
                            // completion page, otherwise titleTextSize, which TextView reports in
                            // pixels.
                            it.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                if (isCompletePage) DimenUtils.toPx(22, context = it.context).toFloat() else titleTextSize)
                            // Typeface.create with a numeric weight exists only from API 28, so
                            // older devices fall back to the default bold face.
                            it.typeface = if (isCompletePage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                val baseTypeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                Typeface.create(baseTypeface, 800, false)
                            } else if (isCompletePage) {
                                Typeface.DEFAULT_BOLD
                            } else if (isBindChildPage) {
                                Typeface.create("sans-serif-medium", Typeface.NORMAL)
                            } else titleTypeface

                            it.includeFontPadding = if (isFullScreen) false else titleIncludeFontPadding
                            it.letterSpacing = if (isBindChildPage) 0.041666668f else if (isCompletePage) 0f else titleLetterSpacing
                        }

                        rootViewBinding.titleBar.let {
                            val layoutParams = it.layoutParams
                            // The title bar height is 44 through DimenUtils on full-screen pages;
                            // otherwise it is the height read from the layout when the adapter was
                            // built.
                            val height = if (isFullScreen) DimenUtils.toPx(
                                44,
                                context = rootViewBinding.viewPager.context
                            ) else titleBarHeight
                            layoutParams.height = height
                            it.layoutParams = layoutParams
                        }
                    }
                    // Stored on every call, including calls that skipped restyling, so the next
                    // comparison sees the current page type.
                    wasBindChildPage = isBindChildPage
                    wasCompletePage = isCompletePage
                }

                override fun getItemPosition(obj: Any): Int {
                    // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged,
                    // which the roleItems observer relies on when the list is replaced.
                    return POSITION_NONE
                }

                private fun hideKeyboardOnItemClick(view: View) {
                    KeyboardUtils.hideKeyboard(view.context, view)
                }

                // These initialisers run when the adapter object is built, before any restyling,
                // so they hold the layout's original title and title bar values used for
                // non-full-screen pages.
                private val titleParams = LinearLayout.LayoutParams(rootViewBinding.tvTitle.layoutParams as LinearLayout.LayoutParams)
                private var wasBindChildPage = false
                private var wasCompletePage = false
                private val titleTypeface = rootViewBinding.tvTitle.typeface
                private val titleIncludeFontPadding = rootViewBinding.tvTitle.includeFontPadding
                private val titleLetterSpacing = rootViewBinding.tvTitle.letterSpacing
                private val titleTextSize = rootViewBinding.tvTitle.textSize
                private val titleBarHeight = rootViewBinding.titleBar.layoutParams.height
            }
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Each page change re-evaluates title bar visibility and hides the keyboard.
                override fun onPageSelected(position: Int) {
                    updateTitleBarVisibility()
                    KeyboardUtils.hideKeyboard(context, rootView)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
        // Observed with the fragment as lifecycle owner; each new page list triggers
        // notifyDataSetChanged, and getItemPosition forces a full rebuild.
        roleItems.observe(this) {
            rootViewBinding.viewPager.adapter?.notifyDataSetChanged()
        }
        // Starts at page 0 and syncs the title bar; selectDefaultItem then replaces the list if
        // roleItemSource already has a value.
        setCurrentPage(0)
        updateTitleBarVisibility()
        selectDefaultItem()
    }

    private fun onBackClicked(view: View) {
        dialog?.onBackPressed()
    }

    /**
     * Returns true when the back press was handled here, either swallowed during loading or used
     * to move one page back. It returns false on page 0, which lets RoleSelectDialog close. For
     * example, currentItem 2 becomes 1 and the result is true.
     */
    fun tryGoToPreviousPage(): Boolean {
        return if (loading) {
            true
        } else {
            rootViewBinding.viewPager.let {
                if (it.currentItem > 0) {
                    it.currentItem -= 1
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * host and viewBinding expose this fragment and its binding through RoleSelectView.
     */
    override val host: LifecycleOwner get() = this

    override val viewBinding: DialogLoginRoleSelectBinding get() = rootViewBinding

    /**
     * 弹窗中展示的页面
     */
    val roleItems = MutableLiveData<List<ModelProvider>>(emptyList())

    /**
     * Roles available to the user; when its value is null, selectDefaultItem does nothing.
     */
    override val roleItemSource = MutableLiveData<List<RoleSelectItem>>()

    override fun showNextRoles(nextPages: List<ModelProvider>) {
        // Puts CompleteStudentInfoPage first and then moves to index 1, the first of nextPages;
        // two next pages give a list of three.
        roleItems.value =
            listOf<ModelProvider>(CompleteStudentInfoPage) + nextPages
        setCurrentPage(1)
    }

    /**
     * 根据已有的角色数据决定首个展示的页面
     */
    fun selectDefaultItem() {
        val sourceRoles = roleItemSource.value ?: return
        // No roles leads to CompleteStudentInfoPage, otherwise RoleSelectDialogPage; either way
        // the list becomes that single page, which is then selected at index 0.
        if (sourceRoles.isEmpty()) {
            val page = CompleteStudentInfoPage
            roleItems.value = listOf(page)
            selectRoleItem(page)
        } else {
            val page = RoleSelectDialogPage
            roleItems.value = listOf(page)
            selectRoleItem(page)
        }
    }


    override fun onBindResult(
        bindResultVO: BindResult,
        name: String
    ) {
        // Once a login exists, results are dropped instead of reaching the callback.
        if(AccountManager.isLoggedIn()){
            return
        }
        bindCallback?.invoke(bindResultVO, name)
    }

    override fun onRoleItemSelected(roleItem: RoleSelectItem) {
        if(AccountManager.isLoggedIn()){
            return
        }
        roleSelectedCallback?.invoke(roleItem)
    }

    override fun setLoading(isLoading: Boolean) {
        // While loading, back navigation through tryGoToPreviousPage is swallowed and the title
        // bar back view is disabled.
        this.loading = isLoading
        rootViewBinding.titleBar.leftView.isEnabled = !this.loading
    }

    override suspend fun awaitLogin(): Result<Boolean>? {
        val login = LoginConfig.loginWithAction
        // Delegates to the login function held in LoginConfig with the hosting activity;
        // requireActivity throws if the fragment is detached.
        return login(requireActivity())
    }

    override fun onCancelled() {
        cancelCallback?.invoke()
    }

    override suspend fun pickSchool(): SchoolVO? =
        SchoolSelectorDialog.pick(requireActivity())?.let { SchoolVO(it.id, it.name) }

    /**
     * 切换到指定页
     */
    fun setCurrentPage(position: Int) {
        rootViewBinding.viewPager.currentItem = position
    }

    /**
     * 切换到给定页面所在的位置
     */
    fun selectRoleItem(roleItem: ModelProvider) {
        // indexOf gives -1 for a page not in the list, and ViewPager clamps that to position 0; a
        // null list also falls back to 0.
        rootViewBinding.viewPager.currentItem = roleItems.value?.indexOf(roleItem) ?: 0
    }

    // 可取消或不在首页时显示标题栏
    private fun updateTitleBarVisibility() {
        rootViewBinding.titleBar.let {
            // Visible when the dialog is cancelable or the pager is past page 0, so a
            // non-cancelable dialog on its first page shows no back view.
            it.visibility = if (isCancelable || rootViewBinding.viewPager.currentItem > 0) View.VISIBLE else View.GONE
        }
    }


    /**
     * Data for one selectable role; isVerified is its only mutable field and defaults to true.
     */
    data class RoleSelectItem(
        val name: String,
        val notVerifiedName: String?,
        val accountId: Long?,
        val schoolName: String?,
        val className: String?,
        val createdTime: Long?,
        var isVerified: Boolean = true,
        val loginUserRole: LoginUserRole
    ): CheckableItem()
}

/*
 * Lets a user with no active login pick one of their student accounts, verify it if needed, and
 * sign into it; it also adds and unbinds students. loadAccounts fetches the options, wraps them
 * for the list, and sorts them, with an optional "add student" row first. Taps on list rows update
 * selectedAccount, which drives the confirm button. A private EventBus is handed to every row
 * wrapper so that a row's "more" taps come back here and open an unbind popup. launchForAccount
 * finishes the login sequence behind a loading dialog.
 */
package com.bramenia.android.metis.ca.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.ca.R
import com.bramenia.android.metis.ca.databinding.ActivityMyChildBinding
import com.bramenia.android.metis.list.ui.activity.BaseRecyclerViewActivity
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import com.bramenia.android.metis.login.api.AccountApis
import com.bramenia.android.metis.login.api.StudentAccountOptionVO
import com.bramenia.android.metis.stateview.StateData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountManager
import unnamed.ActivityDialogHelper
import unnamed.ActivityLifecycleTracker
import unnamed.ActivityUtils
import unnamed.AlertDialogFragment
import unnamed.LoginConfig
import unnamed.BaseItemAdapter
import unnamed.CheckableItem
import unnamed.CompleteStudentInfoPage
import unnamed.DimenUtils
import unnamed.FeatureConfigHelper
import unnamed.FragmentUtils
import unnamed.LoadFailStateData
import unnamed.SelectableLoadMoreAdapter
import unnamed.LoadingDialogFragment
import unnamed.LoadingStateData
import unnamed.LoginAddRoleDelegate
import unnamed.LoginAddRoleItem
import unnamed.AppLog
import unnamed.EventLogger
import unnamed.LoggerHolder
import unnamed.MultiTypePool
import unnamed.OnStudentAccountItemMoreClickedEvent
import unnamed.PushManager
import unnamed.RoleNameVerifyDialog
import unnamed.RoleSelectDialogFragment
import unnamed.ScreenUtils
import unnamed.StateViewBinder
import unnamed.PhoneLoginHelper.UserRoleMapper
import unnamed.StudentAccountAdapter
import unnamed.StudentAccountWrapper
import unnamed.WindowHelper
import unnamed.launchSafely
import unnamed.onClick
import unnamed.showErrorToastWithIcon

/**
 * The list holds mixed item types: state placeholders, the add-role row and StudentAccountWrapper
 * rows, each drawn by the delegate registered in buildItemTypes.
 */
class MyChildActivity : BaseRecyclerViewActivity<CheckableItem>() {

    /**
     * A private instance rather than the default bus, so only the wrappers built in loadAccounts
     * post to this activity.
     */
    private val eventBus = EventBus()
    /**
     * Null means nothing can be confirmed; the row of the current account also maps to null.
     */
    private var selectedAccount: StudentAccountOptionVO? = null
    private lateinit var viewBind: ActivityMyChildBinding
    private val client: EventLogger by lazy { LoggerHolder.createLogger() }

    /**
     * Puts selected rows first, then unverified before verified, because compareValues orders
     * false before true. For example, s1 selected and s2 not gives compareValues(true, false) = 1,
     * negated to -1, so s1 sorts first.
     */
    private val selectionComparator = Comparator<StudentAccountWrapper> { s1, s2 ->
        val selectedDiff = compareValues(s1.isSelected, s2.isSelected)
        if (selectedDiff != 0) -selectedDiff
        else compareValues(s1.data.verified, s2.data.verified)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_child
    }

    override fun getRefreshRecyclerViewId(): Int {
        return R.id.recyclerview
    }

    /**
     * The screen only runs with no logged-in account, so it closes before any views are bound.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        if (AccountManager.isLoggedIn()) {
            finish()
            return
        }
        super.setupRecyclerView(savedInstanceState)
        // Binds the first child of the content frame inside the decor view. viewBind must be set
        // before updateConfirmEnabled and loadAccounts, because both touch btnConfirm.
        viewBind = ActivityMyChildBinding.bind(
            (window.decorView as ViewGroup)
                .getChildAt(0)
                .findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
        viewBind.btnConfirm.onClick {
            onConfirmClicked(it)
        }
        updateConfirmEnabled()
        loadAccounts()
    }

    /**
     * Verified accounts switch at once. Unverified ones first pass RoleNameVerifyDialog, whose
     * onVerified marks the account verified in place so that jumpToAccount's own check lets it
     * through.
     */
    private fun onConfirmClicked(it: View) {
        val account = selectedAccount ?: return
        if (account.verified) {
            jumpToAccount(account)
        } else {
            val dialog = RoleNameVerifyDialog().apply {
                data = (
                    UserRoleMapper.buildRoleItem(account)
                )
                onVerified = {
                    account.verified = true
                    val pos = items.indexOf(account)
                    if (pos != -1) {
                        adapter.notifyItemChanged(pos)
                    }
                    jumpToAccount(account)
                }
            }
            ActivityDialogHelper.show(dialog, this)
        }
    }

    /**
     * Returning null leaves the list without a pull-down refresh handler; reloading goes through
     * loadAccounts only.
     */
    override fun getPullDownListener(): PullToRefreshBase.OnPullDownListener<RecyclerView>? {
        return null
    }

    override fun createAdapter(): SelectableLoadMoreAdapter<CheckableItem> {
        return object : BaseItemAdapter(buildItemTypes()) {
            override fun onItemBound(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // getOrNull gives null for a position past the end, and null matches no branch, so
                // nothing happens.
                val item = items.getOrNull(position)
                when (item) {
                    is LoadFailStateData -> {
                        // A failed-state row restarts the whole fetch.
                        loadAccounts()
                    }

                    is LoginAddRoleItem -> {
                        client.log("/MyChildActivity/clickAddChildItem")
                        val dialog = RoleSelectDialogFragment()
                        // Each way the dialog can end (select, bind, cancel, back) dismisses it
                        // and reloads the list, so a newly added student shows up.
                        fun onAction() {
                            dialog.dismiss()
                            loadAccounts()
                        }
                        dialog.isCancelable = true
                        dialog.roleItems.value = listOf(CompleteStudentInfoPage)
                        dialog.roleSelectedCallback = { onAction() }
                        dialog.bindCallback = { _, _ -> onAction() }
                        dialog.cancelCallback = { onAction() }
                        dialog.backPressedCallback = { onAction() }
                        ActivityDialogHelper.show(dialog, this@MyChildActivity)
                    }

                    is StudentAccountWrapper -> {
                        // Choosing the account that is already current clears the selection, which
                        // disables confirm instead of re-entering the same account.
                        selectedAccount = when {
                            item.data.accountId == AccountManager.getCurrentAccountId() -> null
                            else -> item.data
                        }
                        // Single choice: each wrapper is marked selected only if it equals the
                        // tapped one, so any earlier selection is dropped before the full refresh.
                        for (option in items) {
                            if (option is StudentAccountWrapper) {
                                option.isSelected = option == item
                            }
                        }
                        notifyDataSetChanged()
                        updateConfirmEnabled()
                    }
                }
            }
        }
    }

    /**
     * Returns true when any part of phone matches regex. An empty phone or an empty or null
     * pattern yields false. For example, the pattern "^170" matches "17012345678".
     */
    private fun matchesForbidRegex(phone: String, regex: String?): Boolean {
        return when {
            phone.isEmpty() || regex.isNullOrEmpty() -> false
            else -> runCatching {
                val r = regex.toRegex()
                r.containsMatchIn(phone)
            }.getOrNull() ?: false // 表达式非法，正则失效
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // Checked again after super.onCreate, so a logged-in session leaves before the window
        // setup and the bus registration.
        if (AccountManager.isLoggedIn()) {
            finish()
            return
        }
        WindowHelper.setupWindow(window)
        WindowHelper.setStatusBarMode(this, window.decorView, true)
        eventBus.register(this)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    override fun onDestroy() {
        eventBus.unregister(this)
        super.onDestroy()
    }

    /**
     * Both hooks are deliberately empty: the account list loads in one request and does not page.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
    }

    override fun onLoadMore() {
    }

    /**
     * Posted by a row's "more" button with the tap coordinates. It shows an unbind popup at those
     * coordinates on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudentAccountItemMoreClickedEvent(event: OnStudentAccountItemMoreClickedEvent) {
        val popLayout = LayoutInflater.from(this).inflate(R.layout.view_unbind_student_popup, null, false)
        val popupWindow = PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popLayout.findViewById<View>(R.id.btn_unbind).onClick { onUnbindClicked(event, popupWindow, it) }
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.animationStyle = 0
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val anchorView = window.decorView
        // The popup sits 110dp left of and 4dp above the tap. A tap closer than 120dp to the
        // screen bottom lifts it a further 90dp. For example, a tap 10dp above the bottom gives a
        // y of about 14dp above the bottom, which is past the limit, so the popup is raised.
        var locationX = event.x - DimenUtils.dpToPx(110, ActivityUtils.getDensity(this))
        var locationY = event.y - DimenUtils.dpToPx(4, ActivityUtils.getDensity(this))
        if (locationY > (ScreenUtils.getScreenHeight(this) - DimenUtils.dpToPx(120, ActivityUtils.getDensity(this)))) {
            locationY -= DimenUtils.dpToPx(90, ActivityUtils.getDensity(this))
        }
        popupWindow.showAtLocation(anchorView, Gravity.TOP or Gravity.LEFT, locationX, locationY)
    }

    /**
     * Confirming shows the loading dialog, calls the unbind API and reports any error as a toast.
     * onFinish removes the loading dialog whether the call succeeds or fails.
     */
    private fun onUnbindClicked(event: OnStudentAccountItemMoreClickedEvent, popupWindow: PopupWindow, view: View) {
        val dialog = AlertDialogFragment.AlertDialogFragmentBuilder()
            .addTextItem("确认解除绑定“${event.data.name}”的学生信息吗？")
            .setCloseButton(true)
            .addButton("解除绑定") {
                FragmentUtils.obtainFragment(this, LoadingDialogFragment::class.java)

                launchSafely(
                    onFinish = {
                        FragmentUtils.removeFragment(this, LoadingDialogFragment::class.java)
                    }
                ) {
                    val apiResult = AccountApis.unbindStudent(event.data.accountId)
                    apiResult.showErrorToastWithIcon(this@MyChildActivity)
                    // Reload again anyway
                    loadAccounts()
                }
            }.build()
        ActivityDialogHelper.show(dialog, this)
        // The popup is closed once the confirmation dialog is up, so only the dialog stays on
        // screen.
        popupWindow.dismiss()
    }

    /**
     * Replaces the whole list with one placeholder and hides confirm, so no stale selection can be
     * submitted while loading.
     */
    private fun showLoadingState() {
        items.clear()
        items.add(LoadingStateData())
        adapter.notifyDataSetChanged()
        viewBind.btnConfirm.visibility = View.GONE
    }

    private fun showErrorState() {
        items.clear()
        items.add(LoadFailStateData())
        adapter.notifyDataSetChanged()
        viewBind.btnConfirm.visibility = View.GONE
    }

    /**
     * The remote pattern decides at first. A phone containing "710" that the pattern misses is
     * still forced to forbidden. Both the raw and the final results are logged, so the two can be
     * compared.
     */
    private fun isForbiddenToAddChild(): Boolean {
        val phone = AccountManager.getPhone(isHide = false)
        val matchForbid = matchesForbidRegex(phone, FeatureConfigHelper.getAddStudentForbidPhone())
        var forbidden = matchForbid
        if (phone.contains("710") && !matchForbid) {
            client
                .put("theMatchForbid", matchForbid)
                .log("/MyChildActivity/710NotMatchAndForceForbid")
            forbidden = true
        }
        client
            .put("theMatchForbid", matchForbid)
            .put("theRealForbid", forbidden)
            .log("/MyChildActivity/checkPhoneIsForbidAddChild")
        return forbidden
    }

    private fun isAddChildForbidden(): Boolean {
        return isForbiddenToAddChild()
    }

    private fun buildItemTypes() = MultiTypePool()
        .register(StateData::class.java, StateViewBinder())
        .register(LoginAddRoleItem::class.java, LoginAddRoleDelegate())
        .register(StudentAccountWrapper::class.java, StudentAccountAdapter())

    /**
     * Each call shows the loading state first; if the request throws, launchSafely's onError swaps
     * in the error row.
     */
    private fun loadAccounts() {
        showLoadingState()

        launchSafely(
            onError = { _, _, _ -> showErrorState() }
        ) {
            val accounts = AccountApis.loadStudentAccountOptions()
            // The fetched list is also stored on AccountManager before the rows are rebuilt.
            AccountManager.studentAccounts = accounts

            items.clear()
            items.addAll(
                accounts
                    .map {
                        // The row of the current account starts selected, and the comparator then
                        // moves it to the top.
                        StudentAccountWrapper(
                            data = it,
                            eventBus = eventBus,
                            isSelected = it.accountId == AccountManager.getCurrentAccountId()
                        )
                    }
                    .sortedWith(selectionComparator)
            )
            if (!isAddChildForbidden()) {
                // Index 0 places the add-role row above all account rows, after sorting.
                items.add(0, LoginAddRoleItem())
            }
            adapter.notifyDataSetChanged()
            // Shown only once data has arrived; showLoadingState and showErrorState hide it.
            viewBind.btnConfirm.visibility = View.VISIBLE
            AccountManager.needsRelogin()
        }
    }

    /**
     * Unverified accounts are ignored here; finishAfter is true, so this screen closes once the
     * login sequence succeeds.
     */
    private fun jumpToAccount(account: StudentAccountOptionVO) {
        if (account.verified) {
            launchForAccount(account.accountId, true)
        }
    }

    private fun updateConfirmEnabled() {
        viewBind.btnConfirm.isEnabled = selectedAccount != null
    }

    companion object {
        /**
         * Does nothing if an account is already logged in. The steps run in order: upload the push
         * token, wait for the login config, fetch the account, then apply the feature config. A
         * throw at any step skips the remaining ones and the finish, but is logged.
         */
        fun FragmentActivity.launchForAccount(
            accountId: Long,
            finishAfter: Boolean = false
        ) {
            if (AccountManager.isLoggedIn()) {
                return
            }
            FragmentUtils.obtainFragment(this, LoadingDialogFragment::class.java)
            launchSafely(
                onFinish = {
                    FragmentUtils.removeFragment(this, LoadingDialogFragment::class.java)
                }
            ) {
                try {
                    PushManager.uploadToken()
                    LoginConfig.awaitReady()
                    AccountManager.fetchAccountInfo(accountId)
                    FeatureConfigHelper.fetchAndApplyConfig()
                    if (finishAfter) {
                        this@launchForAccount.finish()
                    }
                } catch (e: Throwable) {
                    AppLog.logError(this, e)
                }
                // Sits outside the try, so push registration runs even when the login steps
                // failed.
                PushManager.registerPush()
            }
        }
    }
}

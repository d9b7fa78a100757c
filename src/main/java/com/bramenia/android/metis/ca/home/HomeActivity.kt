/*
 * Runs the home screen: a row of tab views in tabBar paired with a ViewPager whose pages come from
 * a list of TabFactory objects. createTabFactories builds that list by picking a base set,
 * filtering it by enabled state and app config, and ordering it by the configured home tab list.
 * refreshTabs rebuilds the list whenever user info or home tab config emits. selectTab is the path
 * that checks tab views and moves the pager, and it needs tabList and pagerAdapter, which
 * setupViewPager fills in onCreate. On each resume the activity also picks at most one prompt
 * among the institution, not-on-study and help center dialogs.
 */
package com.bramenia.android.metis.ca.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.ca.activity.MyChildActivity
import com.bramenia.android.metis.ca.databinding.ActivityHomeBinding
import com.bramenia.android.metis.ui.attribute.view.ButtonType

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge

import unnamed.AccountManager
import unnamed.ActivityDialogHelper
import unnamed.ActivityLifecycleTracker
import unnamed.AlertDialogFragment
import unnamed.LoginConfig
import unnamed.AppContainer
import unnamed.BindChildInfoPage
import unnamed.ButtonLists
import unnamed.CaModulePrefs
import unnamed.ResourceIdConstants
import unnamed.CompositionArgs
import unnamed.CompositionTabFactory
import unnamed.ContextColorUtils
import unnamed.DebugEntrance
import unnamed.DialogButtonModel
import unnamed.DrawableResIds
import org.greenrobot.eventbus.EventBus
import unnamed.FeatureConfigHelper
import unnamed.FontWeight
import unnamed.FragmentUtils
import unnamed.HomePageInitializer
import unnamed.TabBadgeManager
import unnamed.HomeViewModel
import unnamed.LectioServiceHomeTab
import unnamed.LiveHomeTab
import unnamed.SwitchableLog
import unnamed.LoginView
import unnamed.MeTab
import unnamed.MisIconGlyph
import unnamed.ActivityRouter
import unnamed.FrogLoggerProvider
import unnamed.RoleSelectDialogFragment
import unnamed.SequenceLessonTabFactory
import unnamed.SessionCallbacks
import unnamed.TabFactory
import unnamed.TabFragmentPagerAdapter
import unnamed.TabSpec
import unnamed.TextBlockItem
import unnamed.ToastUtils3
import unnamed.setOnSingleClickListener
import unnamed.UiThreadExecutor

/**
 * As SessionCallbacks it hides the tab bar in finishSession and shows it again in resetSession.
 */
class HomeActivity : ViewBindBaseActivity<ActivityHomeBinding>(), LoginView, SessionCallbacks {

    companion object {
        /**
         * These lists live in the companion, so every call to createTabFactories and every
         * activity instance gets the same factory objects; TabPagerAdapter.getItemId relies on
         * that to keep ids stable across refreshes.
         */
        private val defaultTabFactories: List<TabFactory> = listOf(
            SequenceLessonTabFactory(),
            CompositionTabFactory(),
            LiveHomeTab(),
            MeTab()
        )

        /**
         * Same as the default set, with LectioServiceHomeTab placed before MeTab.
         */
        private val extendedTabFactories: List<TabFactory> = listOf(
            SequenceLessonTabFactory(),
            CompositionTabFactory(),
            LiveHomeTab(),
            LectioServiceHomeTab(),
            MeTab()
        )

        fun createTabFactories(): List<TabFactory> {
            // sortedWith is stable, so factories that compare equal keep their list order. For
            // example, with the service tab disabled and an empty homeTabFlow, the four default
            // factories that pass both filters stay in the order Sequence, Composition, Live, Me.
            return (if (AppContainer.isServiceTabEnabled()) extendedTabFactories else defaultTabFactories)
                .filter { it.isEnabled() }
                .filter { AppContainer.config.homeTabFilter.invoke(it.getTabType()) }
                .sortedWith(TabOrderComparator())
        }
    }

    private val viewModel by viewModels<HomeViewModel>()
    private val eventBus by lazy { EventBus.getDefault() }
    private val tracker by lazy { FrogLoggerProvider.createLogger() }

    private lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Holds one TabSpec per factory in tabFactories order, so a tab's index is also its pager
     * position. It is assigned only in initTabViews.
     */
    private lateinit var tabList: List<TabSpec>
    /**
     * This is null until the first selectTab. refreshTabs sets it back to null so the same type
     * can be selected again, and onSaveInstanceState saves it under "tab".
     */
    private var currentTabType: HomeTabType? = null
    /**
     * TabPagerAdapter reads this field live for its count and pages, so reassigning it in
     * refreshTabs changes what the pager shows after notifyDataSetChanged.
     */
    private var tabFactories: List<TabFactory> = createTabFactories()

    /**
     * This flag is true only for the 2000 ms after a first back press, and a second press in that
     * window exits.
     */
    private var backPressedOnce = false
    /**
     * The flag is not saved in state, so the not-on-study alert shows at most once per activity
     * instance.
     */
    private var notOnStudyAlertShown = false

    override fun finishSession() {
        viewBind.tabBar.visibility = View.GONE
    }

    override fun resetSession() {
        viewBind.tabBar.visibility = View.VISIBLE
    }

    /**
     * 展示帮助中心弹窗：让用户自主查看帮助中心，学习应用的使用技巧
     */
    private fun showHelpCenterDialog(): Boolean {
        // If any AlertDialogFragment is already attached, the method stops so a second alert is
        // not stacked on top of it.
        if (FragmentUtils.hasFragment(fragmentActivity, AlertDialogFragment::class.java)) {
            return false
        }
        val shouldShowHelpCenterDialog = CaModulePrefs.shouldShowHelpCenterDialog()
        if (shouldShowHelpCenterDialog && FeatureConfigHelper.isHelpCenterEnabled()) {
            CaModulePrefs.setHelpCenterDialogShowed(false)
            AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTopImageRes(DrawableResIds.img_help_center_dialog_content)
                .setTitleWithGravity("查看帮助中心，快速掌握使用技巧")
                .setContentItemList(
                    contentItemList = listOf(
                        TextBlockItem(
                            "后续可在[我的] - [设置] - [帮助中心] 查看",
                            16,
                            1,
                            textColor = ContextColorUtils.getColor(
                                fragmentActivity,
                                ResourceIdConstants.common_level2_base_color
                            ),
                            fontWeightType = FontWeight.Medium,
                        )
                    )
                )
                .setButtonListData(
                    buttonListData = ButtonLists(
                        horizonButtonList = listOf(
                            DialogButtonModel(
                                name = "前往帮助中心",
                                buttonType = ButtonType.Primary,
                                onClick = {
                                    ActivityRouter.openHelpCenter(this)
                                },
                            )
                        ),
                    )
                )
                .setCloseButton(
                    closeBtnVisible = true,
                    closeBtnIcon = MisIconGlyph.mis_a_common_close_outlined
                )
                .show(fragmentActivity)
            // Returning true tells onResume and the feature config collector that a dialog was
            // shown.
            return true
        }
        return false
    }

    fun getQueryMapExtra(): HashMap<String, String>? {
        // The extra is removed after it is read, so the query map reaches the view model at most
        // once per intent; a second call returns null. The result is also null if the extra is
        // missing or is not a HashMap.
        return (intent.getSerializableExtra("QUERY_MAP") as? HashMap<String, String>).also {
            intent.removeExtra("QUERY_MAP")
        }
    }

    private fun getTabFromIntent(): HomeTabType? {
        // With no "tab" extra the result is null, which callers treat as "keep or pick the default
        // tab".
        return intent.getStringExtra("tab")?.let {
            HomeTabType.fromName(it)
        }
    }

    // tabList 尚未初始化时视为不存在该 tab
    private fun hasTabOfType(tabType: HomeTabType?) =
        ::tabList.isInitialized && tabList.any { it.type == tabType }

    private fun initTabViews() {
        SwitchableLog.d("HomeActivity", "initTabViews: tabFactoryList=${tabFactories.map { it.getTabType() }}")

        // 是否原先有作文 tab
        val hasCompositionTab = hasTabOfType(HomeTabType.Composition)

        // hasCompositionTab must be captured before this reassignment; after it, hasTabOfType
        // reports the new list.
        tabList = tabFactories.map { it.createTabView(this) }
        // All old tab views are dropped before the new ones are added. Each new view gets width 0
        // and weight 1, so, for example, five tabs each take a fifth of the bar.
        viewBind.tabBar.removeAllViews()
        tabList.forEachIndexed { index, tabSpec ->
            if (index == 0 && AppConfig.isEnabled) {
                tabSpec.view.setOnLongClickListener {
                    DebugEntrance.open(this)
                    true
                }
            }
            // A single click only goes through selectTab, which ignores a click on the tab that is
            // already current.
            tabSpec.view.setOnSingleClickListener { selectTab(tabSpec.type) }
            viewBind.tabBar.addView(
                tabSpec.view,
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                    .apply { weight = 1f }
            )
        }

        // tabFactories 刷新后，如果原先没作文 tab，现在有了，并且处于活跃状态，发用户进入作文页面的事件
        if (
            !hasCompositionTab &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            hasTabOfType(HomeTabType.Composition)
        ) {
            // This event cannot fire on the first call from onCreate, because the activity is not
            // yet RESUMED; in that case onResume posts it.
            eventBus.post(CompositionArgs.enterEvent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // The view model gets the intent's query map and tab before the pager is built.
        // setupViewPager must run before the collectors start, because refreshTabs uses
        // pagerAdapter and tabList.
        initViewModel()
        setupViewPager(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            // An emission from either merged flow triggers refreshTabs, which rebuilds the tabs
            // only when their type order changed.
            listOf(
                AccountManager.userInfoFlow,
                FeatureConfigHelper.homeTabFlow
            ).merge().collect {
                refreshTabs()
            }
        }
        lifecycleScope.launchWhenCreated {
            FeatureConfigHelper.featureConfigFlow.collect {
                showHelpCenterDialog()
            }
        }
        HomePageInitializer.init(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes before initViewModel and getTabFromIntent so both read the new intent. A
        // missing or unknown tab leaves the current selection alone.
        setIntent(intent)
        initViewModel()
        getTabFromIntent()
            ?.takeIf { isValidTab(it) }
            ?.let { selectTab(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the fragment most recently made primary, and is skipped if no page
        // has been made primary yet.
        pagerAdapter.currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun initViewModel() {
        viewModel.handleIntent(getQueryMapExtra(), getTabFromIntent())
    }

    private fun setupViewPager(savedInstanceState: Bundle?) {
        initTabViews()
        // With swiping off, the page changes only through selectTab.
        viewBind.viewPager.setPagingEnabled(false)
        viewBind.viewPager.adapter = TabPagerAdapter(
            fm = supportFragmentManager,
            behavior = 1,
        ).also { pagerAdapter = it }
        // The limit is set once from the initial count, which keeps every initial tab page alive
        // offscreen.
        viewBind.viewPager.offscreenPageLimit = pagerAdapter.count

        // Saved state wins over the intent's "tab" extra. If the restored or requested tab no
        // longer exists, the first tab is selected, which requires at least one tab.
        val restoreTabType = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Parcelable>("tab") as? HomeTabType
        } else {
            getTabFromIntent()
        }
        val selectTabType = restoreTabType?.takeIf { isValidTab(it) } ?: tabList.first().type
        selectTab(selectTabType)
    }

    /**
     * Unlike hasTabOfType, this assumes tabList is already initialized.
     */
    private fun isValidTab(homeTabType: HomeTabType?) =
        homeTabType != null && tabList.any { it.type == homeTabType }

    override fun onResume() {
        super.onResume()
        // The composition enter event is posted on every resume while that tab exists, not only
        // when it first appears.
        if (hasTabOfType(HomeTabType.Composition)) {
            eventBus.post(CompositionArgs.enterEvent())
        }
        // The && chain short-circuits. With a role select dialog open nothing is shown; otherwise
        // the institution alert is tried first, then the not-on-study alert, and the help center
        // dialog only if neither was shown.
        if (
            !FragmentUtils.hasFragment(fragmentActivity, RoleSelectDialogFragment::class.java) &&
            !showInstitutionAlert() &&
            !showNotOnStudyAlert()
        ) {
            showHelpCenterDialog()
        }
        ActivityLifecycleTracker.onActivityResume(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // HomeTabType is stored as a Parcelable under "tab", the key setupViewPager reads back.
        currentTabType?.let { outState.putParcelable("tab", it) }
        super.onSaveInstanceState(outState)
    }

    /**
     * 刷新 tab
     */
    private fun refreshTabs() {
        val tabTypeListOld = tabFactories.map { it.getTabType() }
        tabFactories = createTabFactories()
        val tabTypeListNew = tabFactories.map { it.getTabType() }
        // The tab views are rebuilt only when the ordered type list differs. For example,
        // [Sequence, Me] becoming [Sequence, Live, Me] rebuilds them, while an unchanged list
        // keeps the existing views.
        if (tabTypeListOld != tabTypeListNew) {
            SwitchableLog.d(
                "HomeActivity",
                "onUserInfoUpdate: tabTypeListOld=$tabTypeListOld, tabFactoryList=${tabFactories.map { it.getTabType() }}"
            )
            initTabViews()
        }
        pagerAdapter.notifyDataSetChanged()
        pagerAdapter.setCurrentPosition(tabList.size - 1)
        // The current tab is kept if it still exists; otherwise the first tab is used. For
        // example, if Live was current and has been removed, the first tab is selected.
        val selectTabType = currentTabType?.takeIf { isValidTab(it) } ?: tabList.first().type
        // 清空当前选中，保证 selectTab 重新选中
        currentTabType = null
        selectTab(selectTabType)
    }

    /**
     * As an inner class it reads the activity's tabFactories directly instead of keeping its own
     * copy.
     */
    private inner class TabPagerAdapter(
        fm: FragmentManager,
        behavior: Int
    ) : TabFragmentPagerAdapter(fm, behavior) {

        var currentFragment: Fragment? = null
            private set

        override fun getCount(): Int = tabFactories.size

        override fun getItem(position: Int): Fragment {
            return tabFactories[position].createFragment()
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            // This tracks the fragment the pager last made primary, which onActivityResult
            // forwards results to.
            currentFragment = `object` as Fragment
        }

        override fun getItemId(position: Int): Long {
            // The id comes from the factory instance's hashCode, so a factory that stays in the
            // list keeps its id when its position changes.
            return tabFactories[position].hashCode().toLong()
        }

        override fun getItemPosition(`object`: Any): Int {
            // This returns the index of the first factory whose equals accepts the fragment's
            // class. When none does, POSITION_NONE makes the pager remove that page on
            // notifyDataSetChanged.
            val index = tabFactories.indexOfFirst { it.equals(`object`.javaClass) }
            return if (index == -1) POSITION_NONE else index
        }
    }

    /**
     * 处理当前年级不在读提示弹窗
     * @return true:弹窗显示成功; false:弹窗未显示
     */
    internal fun showNotOnStudyAlert(): Boolean {
        // When isLoggedIn() returns true, or there is no current account option, no dialog is
        // shown.
        if (AccountManager.isLoggedIn()) {
            return false
        }
        val studentAccountOption = AccountManager.findCurrentAccountOption() ?: return false
        // The alert requires the account to be in an institution and currentYearOnStudy to be
        // exactly false; a null value shows nothing.
        if (notOnStudyAlertShown || !studentAccountOption.inInstitution || studentAccountOption.currentYearOnStudy != false) {
            return false
        }
        // The flag is set before showing, so later resumes do not show the alert again.
        notOnStudyAlertShown = true
        ActivityDialogHelper.show(
            AlertDialogFragment.AlertDialogFragmentBuilder()
                .setDialogTag("NotOnStudyAlertDialog")
                .setTitleWithGravity("请切换学生帐号")
                .addTextItem("当前【${studentAccountOption.name}】同学在【${studentAccountOption.institutionName}】已处于非在读状态。如您已转学/升学，请前往切换学生页绑定并切换至新学校。")
                .prependButton("取消")
                .addButton("立即切换") {
                    ActivityRouter.openMyChild(fragmentActivity)
                }
                .build(), this, false
        )
        return true
    }

    /**
     * 处理未加入机构的提示弹窗
     * @return true:弹窗显示成功; false:弹窗未显示
     */
    internal fun showInstitutionAlert(): Boolean {
        if (AccountManager.isLoggedIn()) {
            return false
        }
        // When the feature flag is off, or the current option is missing or already in an
        // institution, control reaches the final return false.
        if (FeatureConfigHelper.isInstitutionAlertEnabled()) {
            AccountManager.findCurrentAccountOption()?.let {
                if (!it.inInstitution) {
                    // This is true when any student account is in an institution, for example the
                    // current one is not but a sibling account is. It then picks the "switch
                    // account" wording and action instead of "bind".
                    val theHasInstitution =
                        AccountManager.studentAccounts.firstOrNull { it.inInstitution } != null

                    ActivityDialogHelper.show(
                        AlertDialogFragment.AlertDialogFragmentBuilder()
                            .setDialogTag("InstitutionAlertDialog")
                            .setTitleWithGravity(
                                if (theHasInstitution) "请切换学生账号" else "未绑定学号"
                            )
                            .addTextItem(
                                if (theHasInstitution) {
                                    "为了不影响您听课及其他功能的使用，请点击「立即切换」按钮，选择带有「学校名称及班级」的账号。"
                                } else {
                                    "为了不影响您的正常使用，请立即通过学号绑定学生。"
                                }
                            )
                            .prependButton(if (theHasInstitution) "稍后切换" else "稍后绑定")
                            .addButton(if (theHasInstitution) "立即切换" else "立即绑定") {
                                // The click event carries the same theHasInstitution parameter as
                                // the show event below, so the two can be matched.
                                tracker.putParam("theHasInstitution", theHasInstitution)
                                    .withValues("/HomeActivity/InstitutionAlertDialog/clickRightButton")
                                if (theHasInstitution) {
                                    ActivityRouter.openMyChild(fragmentActivity)
                                } else {
                                    val roleSelectDialogFragment = RoleSelectDialogFragment()
                                    roleSelectDialogFragment.isCancelable = true
                                    // The role dialog offers only BindChildInfoPage. After a bind
                                    // it opens MyChildActivity for the new student id and
                                    // dismisses itself.
                                    roleSelectDialogFragment.roleItems.postValue(listOf(BindChildInfoPage))
                                    roleSelectDialogFragment.bindCallback = { bindResultVO, _ ->
                                        with(MyChildActivity) {
                                            roleSelectDialogFragment.requireActivity().launchForAccount(bindResultVO.studentId, false)
                                        }
                                        roleSelectDialogFragment.dismiss()
                                    }
                                    ActivityDialogHelper.show(
                                        roleSelectDialogFragment,
                                        fragmentActivity
                                    )
                                }
                            }
                            .build(), this, false
                    )
                    tracker.putParam("theHasInstitution", theHasInstitution)
                        .withValues("/HomeActivity/InstitutionAlertDialog/show")
                    // No shown flag is kept, so this alert can appear on every resume while its
                    // conditions hold.
                    return true
                }
            }
        }
        return false
    }

    fun selectTab(tabType: HomeTabType?) {
        // An invalid tab or the current tab is ignored. This is why refreshTabs clears
        // currentTabType before calling in.
        if (!isValidTab(tabType)) return
        if (tabType == currentTabType) return
        currentTabType = tabType

        // One pass checks the matching view, unchecks all others, and jumps the pager to that
        // position without animation.
        tabList.forEachIndexed { position, tabSpec ->
            if (tabSpec.type == tabType) {
                tabSpec.setChecked(true)
                pagerAdapter.setCurrentPosition(position)
                viewBind.viewPager.setCurrentItem(position, false)
            } else {
                tabSpec.setChecked(false)
            }
        }
        // TabBadgeManager is told about every tab that becomes current, whether by a click, an
        // intent, a restore or a refresh.
        tabType?.let { TabBadgeManager.onTabSelected(it) }
    }

    override fun onBackPressed() {
        if (!backPressedOnce) {
            ToastUtils3.showToast(
                this, "再按一次退出" + AppContainer.appName
            )
            backPressedOnce = true
            // The flag is reset after 2000 ms, so a press after that shows the toast again instead
            // of exiting.
            UiThreadExecutor.postDelayed({
                backPressedOnce = false
            }, 2000L)
            return
        }
        super.onBackPressed()
    }

    class TabOrderComparator : Comparator<TabFactory> {
        override fun compare(o1: TabFactory, o2: TabFactory): Int {
            // A tab's rank is the ordinal of its matching entry in homeTabFlow. An empty config
            // ranks every tab 0, which keeps list order. A tab with no menu key, or missing from
            // the config, ranks Int.MAX_VALUE and sorts last. For example, ordinals Me=0 and
            // Live=1 give Me, Live, then the unlisted tabs.
            val indexO1: Int = if (FeatureConfigHelper.homeTabFlow.value.isEmpty()) {
                0
            } else {
                HomeTabType.getMenuItemKey(o1.getTabType())?.let { typeO1 ->
                    FeatureConfigHelper.homeTabFlow.value.firstOrNull { it.itemKey == typeO1 }?.ordinal
                } ?: Int.MAX_VALUE
            }
            val indexO2: Int = if (FeatureConfigHelper.homeTabFlow.value.isEmpty()) {
                0
            } else {
                HomeTabType.getMenuItemKey(o2.getTabType())?.let { typeO2 ->
                    FeatureConfigHelper.homeTabFlow.value.firstOrNull { it.itemKey == typeO2 }?.ordinal
                } ?: Int.MAX_VALUE
            }
            // compareValues is used rather than subtraction, which would overflow when one rank is
            // Int.MAX_VALUE.
            return compareValues(indexO1, indexO2)
        }
    }
}

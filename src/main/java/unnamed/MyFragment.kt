/*
 * Drives an account screen that shows a header with the avatar, a name line and a school or
 * profile line, and taps that open login, profile, settings or child pages. On each resume it
 * rebinds the tap handlers, redraws the header from the values AccountManager holds, and refetches
 * account info once the saved update time is more than five minutes old. While the view is
 * started, each refresh event redraws the header again. Switching school fetches the tenant list
 * and offers it in a choice dialog; picking one refreshes the tenant and then refetches feature
 * config and account info together.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.ca.databinding.FragmentMyBinding
import com.bramenia.android.metis.login.api.AccountApis
import kotlinx.coroutines.async

class MyFragment : BaseViewBindingFragment<FragmentMyBinding>() {

    /**
     * The header is drawn from the values already held before the stale check runs, so a refetch
     * started here is not shown by this call.
     */
    override fun onResume() {
        super.onResume()
        bindClickListeners()
        updateHeader()
        refreshUserIfStale()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUserChanges()
    }

    private fun observeUserChanges() {
        // Collection follows the view lifecycle rather than the fragment's, so it stops with the
        // view and is suspended while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            LoginConfig.refreshEventFlow.collect {
                onUserChanged(it)
            }
        }
    }

    /**
     * The event itself is not read; any event just redraws the header.
     */
    private fun onUserChanged(fm: RefreshEvent?) {
        updateHeader()
    }

    private fun bindClickListeners() {
        WindowHelper.fitStatusBar(requireView())

        viewBinding.userinfoContainer.setOnClickListener { onUserInfoClicked(it) }

        viewBinding.cellSetting.setLabelTextTypeface(null, Typeface.BOLD)
        viewBinding.cellSetting.setOnClickListener { onSettingClicked(it) }

        viewBinding.cellChangeTenant.setLabelTextTypeface(null, Typeface.BOLD)
        viewBinding.cellChangeTenant.setOnClickListener { onChangeTenantClicked(it) }

        viewBinding.cellChild.setOnClickListener { onChildClicked(it) }

        viewBinding.cellSettingParent.setOnClickListener { onSettingParentClicked(it) }
    }

    /**
     * Routes by account state: with no account info it starts login; an individual account with an
     * empty display name goes to the nickname page; every other case opens the profile.
     */
    private fun onUserInfoClicked(view: View) {
        if (!AccountManager.hasAccountInfo()) {
            LoginViewManager.createLoginBuilder().start(requireActivity())
        } else if (AccountManager.getDisplayName().isEmpty() && AccountManager.isIndividual()) {
            ActivityRouter.openNickName(requireActivity())
        } else {
            ActivityRouter.openUserProfile(requireActivity())
        }
    }

    private fun onSettingClicked(view: View) {
        ActivityRouter.openSettings(requireActivity())
    }

    private fun onChangeTenantClicked(view: View) {
        // The loading dialog is shown before the request and removed only through the onCompletion
        // callback.
        FragmentUtils.obtainFragment(requireActivity(), LoadingDialogFragment::class.java)
        launchRequest(onCompletion = {
            FragmentUtils.removeFragment(requireActivity(), LoadingDialogFragment::class.java)
        }) {
            val tenantList = AccountApis.getTeacherTenants()
            // Each tenant becomes an option whose id is its list index ("0", "1", ...), paired
            // with a callback that selects it; the tenant whose id matches the current user's
            // tenantId gets color #0071FD and all others #182129.
            val actionItems =
                tenantList.mapIndexed { index, tenantInfo ->
                    OptionItem(
                        id = index.toString(),
                        name = tenantInfo.name,
                        color = Color.parseColor(
                            if (tenantInfo.tenantId == AccountManager.userInfoFlow.value?.tenantId) {
                                "#0071FD"
                            } else {
                                "#182129"
                            }
                        ),
                        gravity = Gravity.CENTER
                    ) to fun(_: OptionItem) {
                        showLoadingDialog(requireActivity(), "正在保存")
                        this@MyFragment.launchSafely(onFinish = {
                            dismissLoadingDialog(requireActivity())
                        }) {
                            // The tenant is refreshed first, then the chosen tenant is stored as
                            // the current user info; both async calls start before either is
                            // awaited, so the config and account fetches run concurrently and the
                            // block ends only after both finish.
                            LoginConfig.refreshTenant(tenantInfo.tenantId)
                            AccountManager.userInfoFlow.value = tenantInfo
                            listOf(
                                async { FeatureConfigHelper.fetchAndApplyConfig() },
                                async { AccountManager.fetchCurrentAccountInfo() }
                            ).forEach { it.await() }
                        }
                    }
                }
            // With zero or one tenant there is nothing to switch to, so a toast is shown instead
            // of the dialog.
            if (actionItems.size <= 1) {
                ToastUtils3.show(requireContext(), "暂无可切换学校")
            } else {
                ActionDialogFragment.Launcher.show(
                    activity = requireActivity(),
                    items = actionItems.toMap(),
                    title = "切换学校"
                )
            }
        }
    }

    private fun onChildClicked(view: View) {
        //跳转到 孩子页面
        ActivityRouter.openMyChild(requireActivity())
    }

    private fun onSettingParentClicked(view: View) {
        ActivityRouter.openSettings(requireActivity())
    }

    /**
     * For example, a last update six minutes ago gives 360000 ms, which is more than 300000, so a
     * refetch starts; with no account info nothing is fetched.
     */
    private fun refreshUserIfStale() {
        if (AccountManager.hasAccountInfo() &&
            System.currentTimeMillis() - CaModulePrefs.getLastUserInfoUpdateTime() > CACHE_TIME_MILLIS
        ) {
            launchWithCallbacks(isAllowToast = true) {
                AccountManager.fetchCurrentAccountInfo()
                // The time is saved only after the fetch returns, so if the fetch throws, the data
                // stays stale and the next resume tries again.
                CaModulePrefs.setLastUserInfoUpdateTime(System.currentTimeMillis())
            }
        }
    }

    /**
     * Teachers see the tenant name, hidden when blank, and the teacher items; other users see a
     * profile label with an end arrow and the student items, where the child cell shows only if
     * switching users is enabled and the user is not logged in.
     */
    private fun updateHeader() {
        loadAvatar(viewBinding.ivOwner, AccountManager.getAvatar())

        if (AppContainer.isTeacher()) {
            viewBinding.ivArrow.isVisible = true
            viewBinding.tvSchool.setCompoundDrawables(null, null, null, null)
            val tenantName = AccountManager.getTenantName()

            viewBinding.tvSchool.text = tenantName
            viewBinding.tvSchool.isVisible = !tenantName.isNullOrBlank()
            viewBinding.itemContainerTeacher.isVisible = true
            viewBinding.itemContainerStudent.isVisible = false
        } else {
            viewBinding.ivArrow.isVisible = false
            viewBinding.tvSchool.text =
                if (AccountManager.isIndividual()) "编辑个人资料" else "查看个人资料"
            //右边放图片
            viewBinding.tvSchool.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    resources,
                    BarRes.icon_cell_arrow,
                    null
                ),
                null
            )
            viewBinding.tvSchool.setCompoundDrawablePadding(DimenUtils.dpToPx(11, requireContext()))
            val studentConfig = AppContainer.getStudentUiConfig()
            viewBinding.itemContainerTeacher.isVisible = false
            viewBinding.cellChild.isVisible =
                studentConfig.isMeTabSwitchUserEnable && !AccountManager.isLoggedIn()
            viewBinding.itemContainerStudent.isVisible = true
        }

        // This runs after both branches, so a blank display name replaces even a teacher's tenant
        // name with the phone-suffix text; a phone ending in 1234 puts 1234 into that text.
        val name = AccountManager.getDisplayName()
        if (name.isBlank()) {
            val lastFour = AccountManager.getPhone(false).takeLast(4)
            viewBinding.tvSchool.text = "尾号${lastFour}的用户"
            viewBinding.tvSchool.isVisible = lastFour.isNotBlank()
        }


        // A blank name falls back to a prompt whose span colors its whole length, from 0 to its
        // end.
        viewBinding.tvNickname.text = name.ifBlankDefault(
            SpannableStringBuilder("请完善个人信息").apply {
                setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#0071FD")
                    ),
                    0,
                    length,
                    SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        )
    }

    companion object AvatarLoader {
        /**
         * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
         */
        private const val CACHE_TIME_MILLIS = 5 * 60 * 1000

        /**
         * A null view makes the call do nothing; a blank resolved id shows the default image, and
         * any other id is loaded from a URL with the default image as fallback.
         */
        fun loadAvatar(iv: ImageView?, avatar: String?) {
            if (iv == null) return
            val rawAvatarId = AvatarUtils.resolveAvatarId(avatar, AccountManager.isIndividual())

            if (rawAvatarId.isNullOrBlank()) {
                iv.setImageResource(DrawableResIds.default_avatar)
            } else {
                GlideImageLoader2.loadImage(
                    imageView = iv,
                    imageUrl = buildAvatarUrl(rawAvatarId),
                    defaultResId = DrawableResIds.default_avatar
                )
            }
        }

        /**
         * The id is inserted into the path as given, with no encoding.
         */
        private fun buildAvatarUrl(avatarId: String): String {
            return "${HostConfig.metisBaseUrl}/metis-account/metis-avatar/$avatarId"
        }
    }

}

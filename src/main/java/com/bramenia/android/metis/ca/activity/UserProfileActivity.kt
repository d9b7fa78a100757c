/*
 * Shows the current account's avatar, nickname and school in cells and lets individual accounts
 * edit the avatar and nickname. onCreate starts collecting LoginConfig refresh events, then
 * initViews launches an account fetch and fills the cells from AccountManager at once. Every
 * refresh event refills the cells through refreshUserInfo.
 */
package com.bramenia.android.metis.ca.activity

import android.os.Bundle
import android.view.View

import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metis.ca.databinding.ActivityUserProfileBinding
import com.bramenia.android.metis.ui.SectionItemCell

import unnamed.AccountManager
import unnamed.ActivityLifecycleTracker
import unnamed.ActionDialogFragment
import unnamed.LoginConfig
import unnamed.ActivityRouter
import unnamed.AppContainer
import unnamed.AvatarLoader
import unnamed.CaModulePrefs
import unnamed.OptionItem
import unnamed.RefreshEvent
import unnamed.toLauncher

import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.lifecycleScope

/**
 * 个人信息
 */
class UserProfileActivity : BaseActivity() {

    /**
     * Set in initContentView; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityUserProfileBinding;

    override fun initContentView() {
        viewBinding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(viewBinding.root);
    }

    private fun initViews() {
        // The fetch is only launched here, so refreshUserInfo below shows the values
        // AccountManager already holds.
        requestUserInfo()
        refreshUserInfo()

        // Avatar and nickname editing both depend on AccountManager.isIndividual().
        // The two flags are read separately.
        if (AccountManager.isIndividual()) {
            SafeClickWrapper.setSafeClickListener(viewBinding.cellAvatar, View.OnClickListener {
                showAvatarPicker(it)
            })
        } else {
            // Non-individual accounts get no avatar listener, and the cell is disabled.
            viewBinding.cellAvatar.setHasArrow(false, true);
            viewBinding.cellAvatar.isEnabled = false
        }

        // The listener is attached for every account; the enabled flag set below decides whether
        // taps reach it.
        SafeClickWrapper.setSafeClickListener(viewBinding.cellNickname, View.OnClickListener {
            openNicknameEditor(it)
        })
        val editable = AccountManager.isIndividual()
        viewBinding.cellNickname.setHasArrow(editable, true)
        viewBinding.cellNickname.isEnabled = editable
    }

    private fun bindCell(cell: SectionItemCell, hint: String?) {
        cell.setHint(hint)
        // A null or empty hint hides the whole cell, so an empty tenant name removes the school
        // row.
        cell.visibility = if (hint.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun refreshUserInfo() {
        AvatarLoader.load(viewBinding.cellAvatar.avatar, AccountManager.getAvatar())
        // Fallback passed to getDisplayName: a phone ending in 5678 gives 尾号5678的用户, and takeLast
        // returns the whole string if it is shorter than four characters.
        val defaultName = "尾号" + AccountManager.getPhone(false).takeLast(4) + "的用户"
        bindCell(viewBinding.cellNickname, AccountManager.getDisplayName(defaultName))
        bindCell(viewBinding.cellSchool, AccountManager.getTenantName())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)

        // Collection starts before initViews and ends with the lifecycle scope; each event only
        // triggers refreshUserInfo.
        lifecycleScope.launchWhenCreated {
            LoginConfig.refreshEventFlow.collectLatest { fm ->
                onUserUpdated(fm)
            }
        }

        initViews()
    }

    private fun requestUserInfo() {
        toLauncher().launch {
            AccountManager.fetchCurrentAccountInfo()
            // Reached only if fetchCurrentAccountInfo returns without throwing, so the stored time
            // marks a completed fetch.
            CaModulePrefs.setLastUserInfoUpdateTime(System.currentTimeMillis())
        }
    }

    private fun onUserUpdated(fm: RefreshEvent) {
        refreshUserInfo()
    }

    private fun showAvatarPicker(view: View) {
        // Without account info the tap does nothing and no picker opens.
        if (AccountManager.hasAccountInfo()) {
            // Each option's string is passed to ActivityRouter.openPictureAction unchanged.
            val items = mapOf(
                OptionItem("0", "拍照") to { _: OptionItem -> ActivityRouter.openPictureAction(fragmentActivity, "take.piture") },
                OptionItem("1", "从手机相册选择") to { _: OptionItem -> ActivityRouter.openPictureAction(fragmentActivity, "choose.picture") }
            )
            ActionDialogFragment.Launcher.show(
                fragmentActivity,
                items,
            )
        }
    }

    /**
     * 跳转修改昵称页面
     */
    private fun openNicknameEditor(view: View) {
        ActivityRouter.openNickName(this)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}

/*
 * Two-step password screen inside a ViewPager2. Page 0 verifies the phone and page 1 resets the
 * password. Swiping is turned off, so the page changes only when the view model's pageSelectFlow
 * emits an index, which is collected while the activity is alive.
 */
package com.bramenia.android.metis.flavormanager.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.flavormanager.databinding.MetisFlavormanagerActivitySettingPasswordBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ResetPasswordFragment
import unnamed.PasswordSettingViewModel
import unnamed.VerifyPhoneFragment
import unnamed.WindowHelper

class PasswordSettingActivity :
    ViewBindBaseActivity<MetisFlavormanagerActivitySettingPasswordBinding>() {

    companion object

    private val viewModel: PasswordSettingViewModel by viewModels()

    private fun setupViewPager() {
        WindowHelper.fitStatusBar(viewBind.root)

        // Passing the activity ties the pages' fragments to this activity's FragmentManager and
        // lifecycle.
        viewBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> VerifyPhoneFragment()
                    1 -> ResetPasswordFragment()
                    else -> throw IllegalArgumentException("Invalid position: $position")
                }
            }
        }
        // Disabling swiping means the user cannot reach the reset step without going through
        // verification.
        viewBind.viewPager.isUserInputEnabled = false
        // With only two pages, a limit of 1 keeps both fragments built, so the reset page already
        // exists before it is shown.
        viewBind.viewPager.offscreenPageLimit = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewPager()

        // The adapter is set before collection starts, so each emitted index has pages to select.
        // For example, an emitted 1 smooth-scrolls to the reset page. The collection is cancelled
        // with lifecycleScope when the activity is destroyed.
        viewModel.pageSelectFlow()
            .onEach { page -> viewBind.viewPager.setCurrentItem(page, true) }
            .launchIn(lifecycleScope)
    }
}

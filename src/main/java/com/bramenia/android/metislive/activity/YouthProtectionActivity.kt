/*
 * Gates start-up on an age check, then runs application init and reopens the intent passed in
 * RESUME_INTENT_STR. If the age is already confirmed, onCreate goes straight to init. Otherwise an
 * AgeDialogFragment asks for it; its negative button leads to a guardian dialog, and a positive
 * answer in either dialog stores the confirmation before init. Init runs in lifecycleScope behind
 * a loading dialog, after which the resume intent is started and this activity finishes.
 * AgeDialogFragment is a non-cancelable dialog that takes its texts from its arguments, and its
 * buttons dismiss it before calling listener.
 */
package com.bramenia.android.metislive.activity

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metislive.teacher.R
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleTracker
import unnamed.AppContainer
import unnamed.ApplicationInitHelper
import unnamed.FragmentDialogShower
import unnamed.FragmentUtils
import unnamed.LoadingDialogFragment
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog
import unnamed.PrivacySettings
import com.bramenia.android.metis.imagePreview.ViewClickHelper
import unnamed.WindowHelper

class YouthProtectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        // The window feature and fullscreen flag are set before super.onCreate, because
        // requestWindowFeature fails once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        WindowHelper.setup(this, true)
        if (PrivacySettings.isAgeConfirmed()) {
            startInitCoroutine()
        } else {
            showAgeConfirmDialog()
        }
    }

    override fun initContentView() {
        setContentView(R.layout.activity_transparent)
    }

    private fun showAgeConfirmDialog() {
        // The three texts travel as fragment arguments and are read back in onCreateDialog through
        // the KEY_ constants.
        FragmentUtils.obtainFragment(this, AgeDialogFragment::class.java, Bundle().apply {
            putString(AgeDialogFragment.KEY_DESCRIPTION, "${AppContainer.brandName()}重视未成年人的个人信息保护，请确认您的年龄，便于平台基于个人信息保护政策加密存储和保护未成年人信息")
            putString(AgeDialogFragment.KEY_NEGATIVE_TEXT, "未满14周岁")
            putString(AgeDialogFragment.KEY_POSITIVE_TEXT, "已满14周岁")
        })?.apply {
            listener = object : AgeDialogFragment.ActionListener {

                override fun onPositiveClick() {
                    onAgeConfirmed()
                }

                override fun onNegativeClick() {
                    // An under-14 answer doesn't end the flow; the guardian dialog decides.
                    showGuardianDialog()
                }
            }
        }
    }

    private fun onAgeConfirmed() {
        PrivacySettings.setAgeConfirmed(true)
        startInitCoroutine()
    }

    private fun showGuardianDialog() {
        FragmentDialogShower.show(this, AgeDialogFragment.newInstance().apply {
            arguments = Bundle().apply {
                putString(AgeDialogFragment.KEY_DESCRIPTION, "由于您未满14周岁，请确保您已获得监护人的同意，再使用APP内的功能")
                putString(AgeDialogFragment.KEY_NEGATIVE_TEXT, "退出APP")
                putString(AgeDialogFragment.KEY_POSITIVE_TEXT, "监护人已同意")
            }
            listener = object : AgeDialogFragment.ActionListener {
                override fun onPositiveClick() {
                    onAgeConfirmed()
                    dismiss()
                }

                override fun onNegativeClick() {
                    // Declining closes this activity, so neither init nor the resume intent runs.
                    finish()
                }
            }
        })
    }

    private fun startInitCoroutine() {
        // The steps run in order: loading shown, init awaited, loading dismissed, then the resume
        // intent; lifecycleScope cancels the coroutine when the activity is destroyed.
        lifecycleScope.launch {
            showLoadingDialog(this@YouthProtectionActivity)
            ApplicationInitHelper.init()
            dismissLoadingDialog(this@YouthProtectionActivity)
            startResumeIntent()
        }
    }

    private fun startResumeIntent() {
        // Removes any LoadingDialogFragment still attached before leaving.
        FragmentUtils.removeFragment(this@YouthProtectionActivity, LoadingDialogFragment::class.java)
        // The extra holds an intent in URI string form, parsed here with flags 0.
        startActivity(Intent.parseUri(intent.getStringExtra("RESUME_INTENT_STR"), 0))
        finish()
    }

    class AgeDialogFragment : DialogFragment() {

        interface ActionListener {

            fun onPositiveClick()

            fun onNegativeClick()
        }

        /**
         * Set by the activity after creation and not kept in arguments, so a recreated fragment
         * has none.
         */
        var listener: ActionListener? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment restored from saved state has lost its listener, so it closes itself
            // instead of showing buttons that would only dismiss.
            if (savedInstanceState != null) {
                dismiss()
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = run<Dialog> {
            // Inflated without a parent; setContentView below attaches it to the dialog.
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_youth_protection, null)
            return@run Dialog(
                requireContext(),
                R.style.MetisDialogTheme_Dialog_HalfBlackBackground
            ).apply {
                view.findViewById<TextView>(R.id.tv_description).text = arguments?.getString(KEY_DESCRIPTION)
                view.findViewById<TextView>(R.id.btn_negative).apply {
                    text = arguments?.getString(KEY_NEGATIVE_TEXT)
                    setOnClickListener {
                        // Each button dismisses first and then reports to listener; with a null
                        // listener only the dismissal happens.
                        this@AgeDialogFragment.dismiss()
                        listener?.onNegativeClick()
                    }
                }
                view.findViewById<TextView>(R.id.btn_positive).apply {
                    text = arguments?.getString(KEY_POSITIVE_TEXT)
                    ViewClickHelper.setClickListenerSafe(this) {
                        this@AgeDialogFragment.dismiss()
                        listener?.onPositiveClick()
                    }
                }
                setContentView(view)
                // Neither outside taps nor back cancel it, so only the two buttons close it.
                setCanceledOnTouchOutside(false)
                this@AgeDialogFragment.isCancelable = false
                WindowHelper.setupWindow(window)
            }
        }

        companion object {
            const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
            const val KEY_NEGATIVE_TEXT = "KEY_NEGATIVE_TEXT"
            const val KEY_POSITIVE_TEXT = "KEY_POSITIVE_TEXT"

            /**
             * Comes with no arguments; callers set them, as showGuardianDialog does.
             */
            fun newInstance() = AgeDialogFragment()

            /** The fragment's own onCreateDialog, for YouthProtectionHooks (Lancet's Origin.call()). */
            @JvmStatic
            fun createDialogFor(fragment: AgeDialogFragment, bundle: Bundle?): Dialog = fragment.onCreateDialog(bundle)

            /** The fragment's own onDismiss, for YouthProtectionHooks (Lancet's Origin.call()). */
            @JvmStatic
            fun dismissFromDialog(fragment: AgeDialogFragment, di: DialogInterface) = fragment.onDismiss(di)
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}

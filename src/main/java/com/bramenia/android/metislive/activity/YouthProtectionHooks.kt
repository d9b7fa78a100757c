/*
 * Hooks woven in by Lancet: one replaces calls to a static click-listener setter, and two insert
 * code into AgeDialogFragment's onCreateDialog and onDismiss. The dialog hooks report show and
 * dismiss events to DialogTracker around the fragment's own dialog creation and dismissal, so
 * tracking happens without changing the fragment class.
 */
package com.bramenia.android.metislive.activity

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper
import unnamed.DialogTracker

object YouthProtectionHooks {

    //静态方法
    @Proxy("setSafeClickListener")
    @TargetClass("com.bramenia.android.metislive.base.viewsafe.ViewHooks")
    @JvmStatic
    fun setSafeClickListener(view: View, listener : View.OnClickListener?) {
        // A non-null listener is wrapped in ClickListenerWrapper, while a null listener is passed
        // through unwrapped, which clears the view's click listener.
        if (listener != null) {
            listener?.let {
                view.setOnClickListener(ClickListenerWrapper(it))
            }
        } else {
            view.setOnClickListener(listener)
        }
    }

    /**
     * mayCreateSuper lets the weaver add the method to the fragment when the fragment does not
     * declare it itself.
     */
    @Insert(value = "onCreateDialog", mayCreateSuper = true)
    @TargetClass(value = "com.bramenia.android.metislive.activity.YouthProtectionActivity\$AgeDialogFragment", scope = Scope.LEAF)
    @JvmStatic
    fun onCreateDialogHook(fragment:YouthProtectionActivity.AgeDialogFragment, bundle: Bundle?): Dialog {
        val theDialogInstance = YouthProtectionActivity.AgeDialogFragment.createDialogFor(fragment,bundle)
        // Tracking runs after the dialog exists, so the tracker receives the same instance that is
        // returned.
        DialogTracker.trackDialogShow(fragment,theDialogInstance)
        return theDialogInstance
    }

    @Insert(value = "onDismiss", mayCreateSuper = true)
    @TargetClass(value = "com.bramenia.android.metislive.activity.YouthProtectionActivity\$AgeDialogFragment", scope = Scope.LEAF)
    @JvmStatic
    fun onDismissHook(fragment:YouthProtectionActivity.AgeDialogFragment, di: DialogInterface) {
        // Dismissal is recorded before the fragment's own dismiss handling runs.
        DialogTracker.trackDialogDismiss(fragment,di)
        YouthProtectionActivity.AgeDialogFragment.dismissFromDialog(fragment,di)
    }

}

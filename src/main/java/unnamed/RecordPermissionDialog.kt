/*
 * Shows a dialog fragment with a title and a description. show puts both strings into the
 * fragment's arguments and shows the fragment under a fixed tag; onCreateView later reads them
 * back into the inflated layout. The texts travel only through the arguments, so they come back
 * when the framework recreates the fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.ui.databinding.DialogRecordPermissionBinding

/**
 * The notice shown while the record permission is asked for: why it is needed, as a title and a
 * description (layout dialog_record_permission). PermissionDialogHandler.showAlertDialog shows it.
 */
class RecordPermissionDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the DialogFragment adds the returned root view itself.
        val binding = DialogRecordPermissionBinding.inflate(inflater, container, false)
        // A missing argument or key gives a null text, which shows as an empty view rather than
        // failing.
        binding.tvTitle.text = arguments?.getString(KEY_TITLE)
        binding.tvDescription.text = arguments?.getString(KEY_DESC)
        return binding.root
    }

    companion object {
        /**
         * The keys are private, so show is the only way to supply the texts.
         */
        private const val KEY_TITLE = "title"
        private const val KEY_DESC = "desc"

        /**
         * Must be called before the activity saves its state, since FragmentManager refuses to
         * commit the show afterwards; each call makes a new fragment under the tag
         * RecordPermissionDialog.
         */
        fun show(activity: FragmentActivity, title: String, desc: String) {
            RecordPermissionDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_DESC, desc)
                }
            }.show(activity.supportFragmentManager, "RecordPermissionDialog")
        }
    }
}

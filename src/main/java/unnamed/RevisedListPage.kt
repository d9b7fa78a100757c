/*
 * Shows a bottom sheet whose content comes from a view binding. launch puts the given bundle into
 * the fragment's arguments and shows the sheet through the activity's fragment manager under the
 * tag "RevisedListPage".
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogSwitchRevisedVersionBinding

/**
 * The bottom sheet that lists a homework's revised versions ("REVISED_LIST_DATA" in its arguments).
 */
class RevisedListPage : BaseBottomSheetDialogFragment<Unit>() {

    companion object {
        fun launch(activity: FragmentActivity, data: Bundle) {
            val page = RevisedListPage()
            page.arguments = data
            page.show(activity.supportFragmentManager, "RevisedListPage")
        }
    }

    /**
     * Set in createContentView and read in init, so init must come after it or the lateinit access
     * throws.
     */
    private lateinit var viewBinding: MetisThothDialogSwitchRevisedVersionBinding

    override fun createContentView(dialog: BottomSheetDialog): View {
        viewBinding = MetisThothDialogSwitchRevisedVersionBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun init(view: View) {
        // Gives the list a vertical linear layout built with the fragment's context.
        viewBinding.switchVersionRecyclerview.layoutManager = LinearLayoutManager(requireContext())
    }
}

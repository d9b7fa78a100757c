/*
 * Drives a chat header view: bind stores the header binding, styles the process view as a top bar
 * and attaches the robot progress presenter, then updateStage and the setters adjust what is
 * shown. bind must run before any other method, since each reads the lateinit headerBinding. The
 * styleApplied flag lets a writing type restyle the process view only once per instance.
 */
package unnamed

import android.view.View
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatHeaderTitleBinding
import com.bramenia.android.metis.thoth.view.CompositionChatProcessView
import kotlin.Unit

class CompositionChatHeaderController : BaseChatFragment() {

    private lateinit var headerBinding: MetisThothViewCompositionChatHeaderTitleBinding
    private  val progressController = ChatRobotPresenter(false)
    private var styleApplied = false

    fun bind(binding: MetisThothViewCompositionChatHeaderTitleBinding) {
        headerBinding = binding
        setupProcessView()
        bindRobotViews()
        onHeaderBound()
    }

    fun updateStage(type: EssayTaskType?, writingType: WritingTypeNew?) {
        // The first non-null writingType sets the style; later writing types are ignored even if
        // they differ.
        if (writingType != null && !styleApplied) {
            headerBinding.processView.setup(writingType)
            styleApplied = true
        }
        // A null type hides both the process view and the robot container, and a non-null type
        // shows both.
        headerBinding.processView.visibility = if (type != null) View.VISIBLE else View.GONE
        if (type != null) {
            headerBinding.processView.setCurrentProcess(type.toPrimaryType())
        }
        headerBinding.robotContainer.root.visibility = if (type == null) View.GONE else View.VISIBLE
    }

    fun onHeaderBound() = Unit

    fun setHeaderAlpha(alpha: Float) {
        headerBinding.root.alpha = alpha
    }

    fun setProgressPercent(percent: Int?) {
        progressController.updateProgress(percent)
    }

    fun setupProcessView() {
        headerBinding.processView.setup(CompositionChatProcessView.Style.TOP_BAR)
    }

    fun bindRobotViews() {
        progressController.attach(requireActivity(), viewModelProvider)
        progressController.bind(headerBinding.robotContainer)
        headerBinding.robotContainer.bgStar.visibility = View.GONE
    }
}

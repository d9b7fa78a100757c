/*
 * initHeader must run first: headerBinding is lateinit, so headerItem, updateStage and subclass
 * onBind code would throw before it is set, and requireActivity needs the fragment attached. It
 * attaches the robot presenter to the activity and the view model provider, binds it to the robot
 * container, and only then calls onBind, so subclasses find a ready header.
 */
package unnamed

import android.view.View
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatHeaderBinding

/**
 * The chat screen's big header, shown as the first row of the chat list: the stage progress view
 * and the robot with the chat's percent. Subclasses add their own content in onBind.
 */
open class HeaderModelView : BaseChatFragment() {

    lateinit var headerBinding: MetisThothViewCompositionChatHeaderBinding
        private set
    private val robotPresenter = ChatRobotPresenter(false)
    private var styleApplied = false

    fun initHeader(binding: MetisThothViewCompositionChatHeaderBinding) {
        headerBinding = binding
        robotPresenter.attach(requireActivity(), viewModelProvider)
        robotPresenter.bind(binding.robotContainer)
        onBind()
    }

    protected open fun onBind() {}

    /** The header view that the chat list shows above its rows. */
    fun headerItem(): View = headerBinding.root

    fun setProgressPercent(percent: Int?) {
        robotPresenter.updateProgress(percent)
    }

    fun updateStage(type: EssayTaskType?, writingType: WritingTypeNew?) {
        // The first non-null writing type styles the process view; later ones are ignored.
        if (writingType != null && !styleApplied) {
            headerBinding.processView.setup(writingType)
            styleApplied = true
        }
        // A null task type hides the process view and leaves its current step unchanged.
        headerBinding.processView.visibility = if (type != null) View.VISIBLE else View.GONE
        if (type != null) {
            headerBinding.processView.setCurrentProcess(type.toPrimaryType())
        }
    }

    /** Plays the robot's wave animation [num] times. */
    fun updateStatus(num: Int) {
        robotPresenter.playWaveAnimation(num)
    }
}

/*
 * initView must be called once with the inflated title bar. It wires back to the activity's back
 * handling and makes the switch toggle the audio view model's expanded flag. It then mirrors that
 * flag into the switch's selected state for as long as scope() runs.
 */
package unnamed

import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionChatTitleBarBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The correction chat's title bar: back, and the switch that turns reading AI replies aloud on or off.
 */
class TitleBarModelView : BaseChatFragment() {

    private val voiceViewModel by lazy { viewModelProvider.get(AudioPlayerViewModel::class.java) }

    private lateinit var titleBar: MetisThothViewCorrectCompositionChatTitleBarBinding

    fun initView(titleBar: MetisThothViewCorrectCompositionChatTitleBarBinding) {
        this.titleBar = titleBar
        titleBar.titleBarBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        titleBar.ivVoiceSwitch.setOnClickListener {
            voiceViewModel.toggleExpanded()
        }
        voiceViewModel.expanded.onEach {
            titleBar.ivVoiceSwitch.isSelected = it
        }.launchIn(scope())
    }
}

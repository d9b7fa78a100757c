package unnamed

import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorConfig

/**
 * What the PictureSelector screen is opened with: the selector configuration (images only, several
 * at a time) handed to PictureSelector before its activity starts.
 */
class PictureSelectorInput(val config: SelectorConfig) {

    fun setMaxCount(count: Int) {
        config.maxSelectNum = count
    }

    companion object {
        @JvmStatic
        fun create(): PictureSelectorInput = PictureSelectorInput(SelectorConfig().apply {
            chooseMode = SelectMimeType.ofImage()
            selectionMode = SelectModeConfig.MULTIPLE
        })
    }
}

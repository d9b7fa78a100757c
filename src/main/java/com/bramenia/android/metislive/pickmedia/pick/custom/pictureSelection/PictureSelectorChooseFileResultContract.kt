/*
 * Launches the PictureSelector library's supporter activity with a caller-supplied selector config
 * and turns the selection it returns into two lists. createIntent queues the config, then
 * extractOutput reads the result intent and maps every selected item twice: once to its real path,
 * once to a content Uri.
 */
package com.bramenia.android.metislive.pickmedia.pick.custom.pictureSelection

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.bramenia.android.metislive.pickmedia.PickMediaInitializer
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.parcelize.Parcelize
import java.io.File
import unnamed.FileUriProvider
import unnamed.PictureSelectorInput

/**
 * Returns each picked item's real path with a content Uri built from that same path, both lists in
 * selection order.
 */
@Parcelize
class PictureSelectorChooseFileResultContract :  AbstractStartResultContract<PictureSelectorInput, Pair<List<String>, List<Uri>>>() {

    override fun createIntent(context: Context, input: PictureSelectorInput): Intent {
        // The returned Intent carries no extras, so the config reaches
        // PictureSelectorSupporterActivity only through this SelectorProviders queue, which must
        // be filled before the activity starts.
        SelectorProviders.getInstance().addSelectorConfigQueue(input.config)
        return Intent(context, PictureSelectorSupporterActivity::class.java)
    }

    override fun extractOutput(intent: Intent?): Pair<List<String>, List<Uri>> {
        val selectorList = PictureSelector.obtainSelectorList(intent)
        val paths = selectorList.map {
            it.realPath
        }
        val contentUris = selectorList.map {
            // Uses PickMediaInitializer.context instead of a caller context. The list is mapped
            // twice in the same order, so index i of paths and of contentUris always describe the
            // same item.
            FileUriProvider.getUriForFile(
                PickMediaInitializer.context,
                File(it.realPath)
            )
        }
        return Pair(paths, contentUris)
    }

}

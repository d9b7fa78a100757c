/*
 * Bottom sheet that shows one material's details in an embedded web page. show stores the material
 * id in the arguments. init wires the close button and loads a page URL built from the configured
 * base URL and that id. onDestroy tears down the web app before the fragment goes away.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompositionMaterialDetailsBinding
import kotlin.Unit

/**
 * 素材库 - 素材详情弹窗
 */
class MaterialDetailDialog : BaseBottomSheetDialogFragment<Unit>() {

    companion object {
        private const val ARGUMENT_MATERIAL_ID = "arg_material_id"

        fun show(fragmentManager: FragmentManager, materialId: String) {
            MaterialDetailDialog().apply {
                arguments = Bundle().also {
                    it.putString(ARGUMENT_MATERIAL_ID, materialId)
                }
            }.show(fragmentManager, "CompositionLibraryMaterialBottomSheetDialog")
        }
    }

    private val viewBind: MetisThothDialogCompositionMaterialDetailsBinding by lazy {
        MetisThothDialogCompositionMaterialDetailsBinding.inflate(layoutInflater)
    }

    private val materialId: String by lazy {
        // A missing argument yields an empty id, and the page is still loaded with an empty
        // materialId.
        arguments?.getString(ARGUMENT_MATERIAL_ID).orEmpty()
    }

    override fun getPeekHeight(): Int = getContentHeight()
    /**
     * The content is 690/812 of the display height, so a 1624-pixel display gives 1380; the peek
     * height uses the same value.
     */
    override fun getContentHeight(): Int =
        requireActivity().windowManager.defaultDisplay.height * 690 / 812

    override fun createContentView(dialog: com.google.android.material.bottomsheet.BottomSheetDialog): View {
        return viewBind.root
    }

    override fun init(dialogView: View) {
        viewBind.btnClose.setOnClickListener { dismiss() }
        loadMaterialUrl()
    }

    private fun loadMaterialUrl() {
        val url = "${HostConfig.thothBaseUrl}/teacher-h5/#/native-material-detail?materialId=$materialId"
        viewBind.webViewWithState.webApp.loadUrl(url)
    }

    override fun onDestroy() {
        // The web app is destroyed before super.onDestroy runs.
        viewBind.webViewWithState.destroyWebApp()
        super.onDestroy()
    }
}

/*
 * Binds library materials into list rows. createViewHolder inflates the item binding without
 * attaching it to the parent, since RecyclerView attaches rows itself, and bind fills the row with
 * a fixed library file icon and with the material's title and content after their sup tags are
 * removed. The holder keeps the binding so that bind reaches each view without lookups.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.thoth.api.LibraryMaterial
import com.bramenia.android.metis.thoth.databinding.MetisThothItemViewCompositionMaterialListBinding

class LibraryMaterialViewBinder : ItemDelegate<LibraryMaterial, LibraryMaterialViewBinder.ViewHolder>() {


    override fun bind(holder: ViewHolder, data: LibraryMaterial, position: Int, isFirst: Boolean, isLast: Boolean) {
        holder.binding.apply {
            ivIcon.setImageResource(VoiceIconResources.metis_thoth_composition_material_file_icon_library)
            tvTitle.text = data.titleFormatRemoveSupTags()
            tvContent.text = data.contentFormatRemoveSupTags()
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(MetisThothItemViewCompositionMaterialListBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(val binding: MetisThothItemViewCompositionMaterialListBinding) : RecyclerView.ViewHolder(binding.root)
}

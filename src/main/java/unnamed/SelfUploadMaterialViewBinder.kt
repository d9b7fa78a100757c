/*
 * Fills a material list row with a self-uploaded file, reusing LibraryMaterialViewBinder's
 * ViewHolder and its item layout. bind takes the icon from the file type's extension mapping and
 * falls back to loading an image with Glide. createViewHolder inflates the row without attaching
 * it, leaving that to RecyclerView.
 */
package unnamed

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bramenia.android.metis.thoth.databinding.MetisThothItemViewCompositionMaterialListBinding

/**
 * Binds a teacher's own uploaded file into the shared material list row: the icon of its file
 * type (an image shows its cover instead), its title and its size.
 */
class SelfUploadMaterialViewBinder : ItemDelegate<SelfUploadMaterial, LibraryMaterialViewBinder.ViewHolder>() {

    override fun bind(holder: LibraryMaterialViewBinder.ViewHolder, data: SelfUploadMaterial, position: Int, isFirst: Boolean, isLast: Boolean) {
        holder.binding.apply {
            val iconResId = CompositionMaterialListDialog.FileType.fromExtension(data.fileType).iconResId
            // A null icon id means the type has no fixed icon; the cover is loaded then, or the
            // file url when there is no cover.
            if (iconResId != null) {
                ivIcon.setImageResource(iconResId)
            } else {
                Glide.with(ivIcon).load(data.coverImageUrl ?: data.url).into(ivIcon)
            }
            tvTitle.text = data.title
            // Formats the byte count in short form for the device locale; 1536 bytes shows as
            // about 1.5 kB.
            tvContent.text = Formatter.formatShortFileSize(root.context, data.fileSizeInBytes)
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): LibraryMaterialViewBinder.ViewHolder {
        return LibraryMaterialViewBinder.ViewHolder(MetisThothItemViewCompositionMaterialListBinding.inflate(inflater, parent, false))
    }
}

/*
 * Shows media album folders in a RecyclerView, one row per folder with a cover, a "name and count"
 * label, a selection tag and a highlight for the folder currently chosen in the shared selector
 * config. setData must be called before the list is shown, because getItemCount and
 * onBindViewHolder read the folders list directly and would throw on null. Row layout and styling
 * come from the config first, with built-in resources used when it supplies none. Taps go to an
 * optional click listener, which receives the row position and its folder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.InjectResourceSource;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnAlbumItemClickListener;
import com.luck.picture.lib.style.AlbumWindowStyle;

import java.util.ArrayList;
import java.util.List;

public class AlbumFolderAdapter extends RecyclerView.Adapter<AlbumFolderAdapter.FolderViewHolder> {

    /**
     * Shared selector config that supplies the layout override, image engine, album window style
     * and the currently selected folder.
     */
    public final SelectorConfig pictureSelectionConfig;
    public List<LocalMediaFolder> folders;
    public OnAlbumItemClickListener listener;

    public AlbumFolderAdapter(SelectorConfig config) {
        pictureSelectionConfig = config;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A result of 0 means no album item layout was injected, so the built-in folder row layout
        // is used instead.
        int layoutId = InjectResourceSource.getLayoutResource(parent.getContext(), InjectResourceSource.ALBUM_ITEM_LAYOUT_RESOURCE, pictureSelectionConfig);
        if (layoutId == 0) {
            layoutId = LayoutIds.ps_album_folder_item;
        }
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        LocalMediaFolder folder = folders.get(position);
        String name = folder.getFolderName();
        int imageNum = folder.getFolderTotalNum();
        String imagePath = folder.getFirstImagePath();
        // INVISIBLE keeps the tag's space in the row layout when the folder is not tagged.
        holder.selectTag.setVisibility(folder.isSelectTag() ? View.VISIBLE : View.INVISIBLE);
        LocalMediaFolder selectedFolder = pictureSelectionConfig.currentLocalMediaFolder;
        // Rows match the selected folder by bucket id, not by object identity; when no folder is
        // selected, no row is highlighted.
        holder.itemView.setSelected(selectedFolder != null && folder.getBucketId() == selectedFolder.getBucketId());
        // Audio folders always get the fixed audio placeholder; for other folders the cover view
        // is left unchanged when no image engine is set.
        if (PictureMimeType.isHasAudio(folder.getFirstMimeType())) {
            holder.firstImage.setImageResource(DrawableIds.ps_audio_placeholder);
        } else {
            if (pictureSelectionConfig.imageEngine != null) {
                pictureSelectionConfig.imageEngine.loadAlbumCover(holder.itemView.getContext(), imagePath, holder.firstImage);
            }
        }
        Context context = holder.itemView.getContext();
        // The string resource is formatted with the folder name and its total count.
        holder.folderName.setText(context.getString(StringIds.ps_camera_roll_num, name, imageNum));
        // The handler captures this bind's position and folder, but it reads the listener field at
        // click time, so a listener set after binding still receives the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(position, folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Copies the caller's list, so later changes to it don't reach the adapter; observers are not
     * notified here.
     */
    public void setData(List<LocalMediaFolder> folders) {
        this.folders = new ArrayList<>(folders);
    }

    public List<LocalMediaFolder> getData() {
        // Returns an empty list before any data is set, and the adapter's own list after that.
        return folders == null ? new ArrayList<>() : folders;
    }

    public void setListener(OnAlbumItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inner class, not static, so the constructor can read the adapter's config for styling.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public ImageView firstImage;
        public TextView folderName;
        public TextView selectTag;

        public FolderViewHolder(View itemView) {
            super(itemView);
            firstImage = itemView.findViewById(ViewIds.first_image);
            folderName = itemView.findViewById(ViewIds.tv_folder_name);
            selectTag = itemView.findViewById(ViewIds.tv_select_tag);
            // Each style value of 0, or a title size that is not positive, counts as unset and
            // leaves the layout's own attribute in place.
            AlbumWindowStyle style = pictureSelectionConfig.selectorStyle.getAlbumWindowStyle();
            int itemBackground = style.getAlbumAdapterItemBackground();
            if (itemBackground != 0) {
                itemView.setBackgroundResource(itemBackground);
            }
            int selectText = style.getAlbumAdapterItemSelectStyle();
            if (selectText != 0) {
                selectTag.setBackgroundResource(selectText);
            }
            int textColor = style.getAlbumAdapterItemTitleColor();
            if (textColor != 0) {
                folderName.setTextColor(textColor);
            }
            int textSize = style.getAlbumAdapterItemTitleSize();
            if (textSize > 0) {
                folderName.setTextSize(textSize);
            }
        }
    }
}

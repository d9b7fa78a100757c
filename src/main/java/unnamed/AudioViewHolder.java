/*
 * Holds one audio entry in the media list. The constructor finds the duration TextView and styles
 * it from the shared media item style in ValidatedGroup.selectorStyle. It applies each attribute
 * only when StyleChecks accepts it, so an unset value keeps what the layout declares. bindMedia
 * lets the base class bind first and then shows the formatted duration. showPlaceholder replaces
 * the image with a fixed audio drawable.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;

public class AudioViewHolder extends BaseMediaViewHolder {
    public final TextView durationView;

    public AudioViewHolder(@NonNull View itemView, MediaSelectionConfig selectionConfig) {
        super(itemView, selectionConfig);
        durationView = itemView.findViewById(ViewIds4.tv_duration);

        MediaItemStyle mediaStyle = ValidatedGroup.selectorStyle.getMediaItemStyle();
        int drawableLeft = mediaStyle.getDrawableLeft();
        if (StyleChecks.isValid(drawableLeft)) {
            durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, 0, 0, 0);
        }
        int textSize = mediaStyle.getTextSize();
        if (StyleChecks.isValidSize(textSize)) {
            durationView.setTextSize(textSize);
        }
        int textColor = mediaStyle.getTextColor();
        if (StyleChecks.isValid(textColor)) {
            durationView.setTextColor(textColor);
        }
        int background = mediaStyle.getBackgroundResource();
        if (StyleChecks.isValid(background)) {
            durationView.setBackgroundResource(background);
        }
        int[] styleRules = mediaStyle.getLayoutRules();
        // Custom rules apply only when the parent is a RelativeLayout. The bottom alignment is
        // removed first so the added rules alone decide the vertical position. Any other rules
        // from the layout stay in place.
        if (StyleChecks.isValidArray(styleRules)
                && durationView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) durationView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            for (int styleRule : styleRules) {
                ((RelativeLayout.LayoutParams) durationView.getLayoutParams()).addRule(styleRule);
            }
        }
    }

    @Override
    public void bindMedia(LocalMedia item, int position) {
        super.bindMedia(item, position);
        durationView.setText(TimeFormat.formatDuration(item.getDuration()));
    }

    @Override
    public void showPlaceholder(String path) {
        // The path is ignored, so every audio item shows the same drawable in the inherited
        // imageView.
        imageView.setImageResource(PictureDrawables.ps_audio_placeholder);
    }
}

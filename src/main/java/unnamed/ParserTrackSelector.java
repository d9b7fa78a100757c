/*
 * Adds formats from a SectionGroups to a SelectionOutput. Modes 1 and 2 pass every secondary or
 * tertiary item through unfiltered. Any other mode keeps the primary items that
 * VideoFormatSelector picks for the display and prefers video formats. When more than one format
 * remains, it adds them as one group and also one by one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ParserTrackSelector implements TrackSelector {

  public final Context context;
  public final int mode;

  @Override
  public void selectTracks(SectionGroups track_groups, SelectionOutput selections)
          throws CodecUtil.ParseException {
    if(mode == 1 || mode == 2){
      // Both pass-through modes ignore the context, which is why the mode-1 and mode-2 factories
      // pass null.
      List<KeyedFormat> track_items = (mode==1)? track_groups.secondaryItems: track_groups.tertiaryItems;
      if (track_items == null || track_items.isEmpty()) {
        return;
      }
      for (int i = 0; i < track_items.size(); i++) {
        selections.addFormat(track_groups, track_items.get(i));
      }
      return;
    }
    ArrayList<KeyedFormat> formats_custom = new ArrayList<>();

    // Returns indices into primaryItems, which are mapped back to formats below.
    final int[] formats = VideoFormatSelector.selectForDisplay(
            this.context, track_groups.primaryItems, null, false);
    for (int i = 0; i < formats.length; i++) {
      formats_custom.add(track_groups.primaryItems.get(formats[i]));
    }

    List<KeyedFormat> video_formats_custom = new ArrayList<>();
    List<KeyedFormat> audio_formats_custom = new ArrayList<>();

    for (int i = 0; i < formats_custom.size(); i++) {
      KeyedFormat format = formats_custom.get(i);
      // A format counts as video if it has a positive height or an avc codec, and as audio for
      // mp4a. Formats that match neither stay only in formats_custom.
      if (format.format.height > 0 || hasCodecPrefix(format, "avc")) {
        video_formats_custom.add(format);
      } else if (hasCodecPrefix(format, "mp4a")) {
        audio_formats_custom.add(format);
      }
    }

    // Examples: [video A, audio B, text C] gives [A]; [B, C] gives [C]; [B] alone keeps B, because
    // removing it would leave nothing.
    if (!video_formats_custom.isEmpty()) {
      formats_custom = (ArrayList<KeyedFormat>) video_formats_custom;
    } else if (audio_formats_custom.size() < formats_custom.size()) {
      // No video formats found: drop the audio-only ones while other formats remain.
      formats_custom.removeAll(audio_formats_custom);
    }

    // A single format is not added as a group.
    if (formats_custom.size() > 1) {
      KeyedFormat[] adaptation_formats = new KeyedFormat[formats_custom.size()];
      formats_custom.toArray(adaptation_formats);
      selections.addFormats(track_groups, adaptation_formats);
    }
    for (int i = 0; i < formats_custom.size(); i++) {
      selections.addFormat(track_groups, formats_custom.get(i));
    }
  }

  public static boolean hasCodecPrefix(KeyedFormat format, String prefix) {
    String codecs = format.format.codecs;
    if (TextUtils.isEmpty(codecs)) {
      return false;
    }
    // Splits on commas with surrounding whitespace and drops trailing whitespace, so "avc1.4d401f,
    // mp4a.40.2" gives "avc1.4d401f" and "mp4a.40.2".
    String[] codecArray = codecs.split("(\\s*,\\s*)|(\\s*$)");
    for (int i = 0; i < codecArray.length; i++) {
      if (codecArray[i].startsWith(prefix)) {
        return true;
      }
    }
    return false;
  }

  public ParserTrackSelector(Context context, int mode) {
    this.context = context;
    this.mode = mode;
  }

  /**
   * Mode 1 reads secondaryItems.
   */
  public static ParserTrackSelector ofPrimary() {
    return new ParserTrackSelector(null, 1);
  }

  public static ParserTrackSelector ofSecondary() {
    return new ParserTrackSelector(null, 2);
  }

  public static ParserTrackSelector ofContext(Context context) {
    return new ParserTrackSelector(context, 0);
  }
}

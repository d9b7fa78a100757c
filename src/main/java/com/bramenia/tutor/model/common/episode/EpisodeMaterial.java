/*
 * Describes one material file attached to an episode and classifies it two ways: its format string
 * into FileType, and its material type string into MaterialType, whose integer index is what
 * callers get. Both matches ignore case and fall back to an unknown value instead of failing, so
 * unexpected data never throws here.
 */
package com.bramenia.tutor.model.common.episode;

import android.text.TextUtils;

import com.vallenix.tutor.common.model.BaseData;

/**
 * Episode的Material数组中的一项
 */

public class EpisodeMaterial extends BaseData {
    private int episodeId;
    private String filename;
    private String format;
    private long size;
    private String url;
    private String episodeMaterialType; //material的对应type
    private String resourceId;//资源id
           //episodeMaterialType：
           //
           //EPISODE_MATERIAL：课堂资料
           //EPISODE_KEYNOTE：直播回放配套


    public enum FileType {
        pdf, image, video, unknown
    }

    public String getFilename() {
        return filename;
    }

    public FileType getType() {
        // A null or empty format returns unknown before any string comparison is made.
        if (TextUtils.isEmpty(format)) {
            return FileType.unknown;
        }
        // For example "PDF" gives pdf, "JPEG" gives image, "MP4" gives video, and "gif" falls
        // through to unknown.
        if (format.equalsIgnoreCase("pdf")) {
            return FileType.pdf;
        } else if (format.equalsIgnoreCase("jpg") || format.equalsIgnoreCase("jpeg") || format.equalsIgnoreCase("png")) {
            return FileType.image;
        } else if (format.equalsIgnoreCase("mp4")) {
            return FileType.video;
        } else {
            return FileType.unknown;
        }
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public int getMaterialTypeInt() {
        // For example "episode_material" gives 1 and "EPISODE_KEYNOTE" gives 0, while any other
        // value, including null, gives -1.
        return MaterialType.fromType(episodeMaterialType).getTypeIndex();
    }

    public String getResourceId() {
        return resourceId;
    }

    public enum MaterialType {
        UNKNOWN("", -1),
        EPISODE_KEYNOTE("EPISODE_KEYNOTE", 0),
        EPISODE_MATERIAL("EPISODE_MATERIAL", 1);

        private String type;
        private int typeIndex;

        MaterialType(String type, int typeIndex) {
            this.type = type;
            this.typeIndex = typeIndex;
        }

        /**
         * A null type never matches any constant, so it returns UNKNOWN.
         */
        public static MaterialType fromType(String type) {
            MaterialType[] materials = MaterialType.values();
            for (MaterialType iType : materials) {
                if (iType.type.equalsIgnoreCase(type)) {
                    return iType;
                }
            }

            return UNKNOWN;
        }

        public int getTypeIndex() {
            return typeIndex;
        }
    }
}

/*
 * Lists the replay chunk kinds and gives each one a lower-case folder and cache key. Static
 * predicates sort a type into the command, radio or media group. For media chunks, two booleans
 * pick the ReplayEngine track and channel.
 */
package unnamed;

import java.util.Locale;

/**
 * The kinds of replay chunk: the room's user data (the command chunks of the control meta), the media
 * streams (audio and video RTP/RTCP, video also in a slim version) and the radio data. The value names a
 * chunk kind's folder under the replay's object prefix (OssUrlHelper.buildObjectKey); no source in the
 * project states those folder names, so they are the constant names in lower case.
 */
public enum ChunkType implements CacheKeyInfo {
    USER_DATA, AUDIO_RTCP, AUDIO_RTP, VIDEO_RTCP, VIDEO_RTP, VIDEO_SLIM_RTCP, VIDEO_SLIM_RTP, RADIO_DATA;

    public String getValue() {
        // Locale.ROOT keeps the lower-casing independent of the device locale. For example,
        // VIDEO_SLIM_RTP gives "video_slim_rtp".
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getKey() {
        // The cache key is the same string as the folder name, so renaming a constant changes both
        // the object key and the cache key.
        return getValue();
    }

    public static boolean isUserData(ChunkType type) {
        return type == USER_DATA;
    }

    /** Command chunks carry the room's user data. */
    public static boolean isCommand(ChunkType type) {
        return type == USER_DATA;
    }

    public static boolean isRadio(ChunkType type) {
        return type == RADIO_DATA;
    }

    /** Data chunks carry the radio data. */
    public static boolean isData(ChunkType type) {
        return type == RADIO_DATA;
    }

    /** Media stream chunks (audio or video), whose packets go to the replay engine. */
    public static boolean isVideoChunk(ChunkType type) {
        // Counts every type except USER_DATA and RADIO_DATA, so a new constant counts as media
        // unless it is excluded here. Null gives false.
        return type != null && type != USER_DATA && type != RADIO_DATA;
    }

    /** The track a media packet belongs to, as ReplayEngine.receivePacket takes it: true for audio. */
    public static boolean getTrack(ChunkType type) {
        // For example, AUDIO_RTP gives true (audio) and VIDEO_SLIM_RTCP gives false (video).
        return type == AUDIO_RTCP || type == AUDIO_RTP;
    }

    /** The channel of a media packet within its track, as ReplayEngine.receivePacket takes it: true for RTP. */
    public static boolean getIndex(ChunkType type) {
        // For example, VIDEO_SLIM_RTP gives true (RTP) and AUDIO_RTCP gives false (RTCP).
        return type == AUDIO_RTP || type == VIDEO_RTP || type == VIDEO_SLIM_RTP;
    }
}
